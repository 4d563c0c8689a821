package com.kochava.base;

import android.content.Context;

/** Stand-in for the Kochava tracker (an attribution service, not reachable here): keeps the configuration; no attribution comes. */
public class Tracker {
    public static Configuration configuration;

    public static void configure(Configuration config) {
        configuration = config;
    }

    public interface AttributionUpdateListener {
        void onAttributionUpdated(String attribution);
    }

    public static class Configuration {
        public String appGuid;
        public AttributionUpdateListener listener;

        /**
         * The context is ignored in this stub, whereas Kochava's configuration keeps it for
         * starting the tracker.
         */
        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String guid) {
            appGuid = guid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener updateListener) {
            listener = updateListener;
            return this;
        }
    }
}
