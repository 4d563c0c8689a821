/*
 * Uploads stored events. i copies the DataStore's event list and posts the copy on the shared
 * executor. It removes exactly those events only when the server answers with a 2xx code, so
 * events added in the meantime stay for the next upload.
 */
package com.syrovio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Uploads events to its LogConfig URL with the project's HTTP client. */
public class LoggerModule {
    public final ArtApplication app;
    public LogConfig config;

    public LoggerModule(ArtApplication app, String key) {
        this.app = app;
    }

    public void a(LogConfig logConfig) {
        config = logConfig;
    }

    /** Posts the events as a JSON array; true when the server took them. */
    public boolean a(List<JSONObject> events) {
        try {
            // code / 100 == 2 accepts 200 through 299. A RuntimeException, including the
            // UncheckedIOException from execute, counts as a failure.
            return BaseApplication.http.newCall(new Request(config.url, new JSONArray(events).toString().getBytes())).execute().code / 100 == 2;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Uploads the stored events in the background; sent ones leave the DataStore. */
    public void i() {
        List<JSONObject> events = app.getDataStore().events;
        List<JSONObject> batch = new ArrayList<>(events);
        if (!batch.isEmpty()) {
            BackgroundTask.EXECUTOR.execute(() -> {
                if (a(batch)) {
                    events.removeAll(batch);
                }
            });
        }
    }
}
