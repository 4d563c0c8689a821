/*
 * Base for the Robolectric tests. Before each test it copies every message the application posts
 * into messages and starts the recording server. Then it points the app's base URL and logger at
 * that server. Subclasses change status between calls to force failures, and they check results
 * through requests, posted and logged. The server stops after each test.
 */
package com.syrovio;

import android.graphics.Bitmap;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * The app started from its manifest, with its base URL and log URL set to a local server on
 * 127.0.0.1 that answers status with a small PNG and keeps each request as "path body".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    public ArtApplication app;
    public HttpServer server;
    /**
     * The handler thread reads this on each request, so a test may switch between success and
     * failure between requests.
     */
    public int status = 200;
    /**
     * Copy-on-write lists, because the server thread and the message listener add to them while
     * the test thread reads.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<Message> messages = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        app = ArtApplication.getInstance();
        // Message.obtain(message) copies the message, because the looper recycles the original
        // after dispatch.
        app.listeners.add(message -> messages.add(Message.obtain(message)));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x2 bitmap compressed to PNG once; every response reuses these bytes.
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes()));
            // The PNG is sent whatever the status, so a 404 or a 500 still carries a body.
            exchange.sendResponseHeaders(status, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        PrefStore.a().b("base_url", url);
        app.getLoggerModule().config.a(url + "/log");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper, 10 ms of its clock a step, until done holds, for 5 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 steps with 25 ms of real sleep each, about 5 s. Each step advances the
        // main looper clock by 10 ms, so a posted 1 s delay fires after 100 steps.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // Fails the test if the condition still does not hold after the last step.
        assertTrue(done.getAsBoolean());
    }

    public boolean posted(int what) {
        return messages.stream().anyMatch(message -> message.what == what);
    }

    public boolean logged(String label) {
        return app.getDataStore().events.stream().anyMatch(event -> label.equals(event.optString("label")));
    }
}
