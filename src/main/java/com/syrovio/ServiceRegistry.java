/*
 * One static slot for the ServiceConfig; a replaces any earlier one.
 */
package com.syrovio;

/** Keeps the app's ServiceConfig. */
public class ServiceRegistry {
    public static ServiceConfig config;

    public static void a(ServiceConfig serviceConfig) {
        config = serviceConfig;
    }
}
