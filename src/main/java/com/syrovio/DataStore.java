/*
 * Builds event JSON objects and collects them in a list that any thread can add to.
 */
package com.syrovio;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The logged events, kept until LoggerModule uploads them. */
public class DataStore {
    /**
     * Copy-on-write, so adding from any thread is safe, and a reader iterating the list sees a
     * snapshot that concurrent adds do not change.
     */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();

    public static JSONObject event(String category, String action, String label, Long value) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("category", category);
        event.put("action", action);
        event.put("label", label);
        event.put("value", value);
        return new JSONObject(event);
    }

    public void a(String category, String action, String label) {
        // Logs the event with a null value.
        a(category, action, label, null);
    }

    public void a(String category, String action, String label, Long value) {
        events.add(event(category, action, label, value));
    }
}
