/*
 * A concurrent set, so routes can be added from several call threads.
 */
package com.syrovio;
import java.util.Set;
// Routes that failed to connect.
public class RouteDatabase {
    public final Set<Route> failed = java.util.concurrent.ConcurrentHashMap.newKeySet();
}
