/*
 * Keeps idle connections that can be reused, along with a record of routes that failed.
 */
package com.syrovio;
import java.util.Queue;
// Idle connections kept for reuse.
public class ConnectionPool {
    /**
     * A concurrent queue, so calls on different threads can take and return connections.
     */
    public final Queue<RealConnection> idle = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public final RouteDatabase routes = new RouteDatabase();
}
