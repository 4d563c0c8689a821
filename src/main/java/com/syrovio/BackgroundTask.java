/*
 * Runs c(data) on one shared background thread. It then reports the end on the main thread to the
 * application, which must be a Listeners.Callback.
 */
package com.syrovio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A task that runs c(data) in the background; its end reaches the app's task-end callback. */
public abstract class BackgroundTask {
    /**
     * A single thread shared by every task, so tasks run one at a time in the order they were
     * submitted.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Must be set before a() is called; its handler and callback are used after c finishes.
     */
    public BaseApplication app;
    public int result = -1;

    public abstract void c(TaskData data);

    public int b() {
        return result;
    }

    public void a(TaskData data) {
        EXECUTOR.execute(() -> {
            c(data);
            // Posting to app.handler moves the callback onto the main thread, with data.b() passed
            // along.
            app.handler.post(() -> ((Listeners.Callback) app).onTaskEnd(this, new TaskContext(), data.b()));
        });
    }
}
