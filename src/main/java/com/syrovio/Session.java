/*
 * c takes the task data as one JSON object and posts it as a one-item batch. It sets result to 0
 * on a 2xx answer and to 1 otherwise, and it needs an ArtApplication.
 */
package com.syrovio;

import org.json.JSONObject;

import java.util.List;

/** Reports one event through the logger's upload; its result is 0 when it was sent. */
public class Session extends BackgroundTask {
    public Session(BaseApplication application) {
        app = application;
    }

    @Override
    public void c(TaskData data) {
        result = ((ArtApplication) app).getLoggerModule().a(List.of((JSONObject) data.b())) ? 0 : 1;
    }
}
