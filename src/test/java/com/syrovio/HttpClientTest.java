/*
 * Tests HttpClient against a local HttpServer whose handler echoes the method, request URI and
 * body, and records the client's source port. It answers 404 for /missing, sends /chunked with
 * length 0 and sleeps one second on /slow. The tests cover GET, POST, errors, chunked bodies,
 * connection reuse, asynchronous calls and cancellation.
 */
package com.syrovio;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;

public class HttpClientTest {
    HttpServer server;
    HttpClient client = new HttpClient();
    List<Integer> ports = new CopyOnWriteArrayList<>();
    String url;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the sleeping /slow handler run without blocking other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            // The source port shows reuse: two requests from the same port went over one
            // connection.
            ports.add(ex.getRemoteAddress().getPort());
            String p = ex.getRequestURI().toString();
            byte[] out = (ex.getRequestMethod() + p + new String(ex.getRequestBody().readAllBytes())).getBytes();
            if (p.equals("/slow")) try { Thread.sleep(1000); } catch (InterruptedException e) {}
            // Length 0 makes the JDK server send a chunked body; a 404 still carries the echoed
            // body.
            ex.sendResponseHeaders(p.equals("/missing") ? 404 : 200, p.equals("/chunked") ? 0 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() { server.stop(0); }

    void check(Response r, int code, String body) {
        assertEquals(code, r.code);
        assertEquals(body, new String(r.body));
    }

    /**
     * Runs synchronously on the calling thread.
     */
    Response get(String path) { return client.newCall(new Request(url + path)).execute(); }

    @Test
    public void getPostErrorAndChunked() {
        check(get("/a?b=1"), 200, "GET/a?b=1");
        // A Request built with a body is sent as POST, so the echo reads POST, then the path, then
        // the body.
        check(client.newCall(new Request(url + "/p", "hi".getBytes())).execute(), 200, "POST/phi");
        check(get("/missing"), 404, "GET/missing");
        Response r = get("/chunked");
        check(r, 200, "GET/chunked");
        // The header is read under its lower-case name.
        assertEquals("chunked", r.headers.get("transfer-encoding"));
    }

    @Test
    public void reusesConnection() {
        get("/1");
        get("/2");
        assertEquals(2, ports.size());
        assertEquals(ports.get(0), ports.get(1));
    }

    @Test
    public void enqueueReportsResponse() throws Exception {
        CompletableFuture<Response> f = new CompletableFuture<>();
        client.newCall(new Request(url + "/q")).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) { f.completeExceptionally(e); }
            public void onResponse(Call call, Response response) { f.complete(response); }
        });
        // Waits at most 2 s for the callback on another thread.
        check(f.get(2, TimeUnit.SECONDS), 200, "GET/q");
    }

    @Test
    public void cancelFailsCall() {
        Call c = client.newCall(new Request(url + "/slow"));
        // Cancels from another thread 200 ms into the one-second /slow request; execute must then
        // throw UncheckedIOException.
        CompletableFuture.delayedExecutor(200, TimeUnit.MILLISECONDS).execute(c::cancel);
        assertThrows(UncheckedIOException.class, c::execute);
        c = client.newCall(new Request(url + "/a"));
        // Cancelling before execute also fails the call, without waiting on a slow server.
        c.cancel();
        assertThrows(UncheckedIOException.class, c::execute);
    }
}
