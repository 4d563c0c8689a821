/*
 * Ties one call's pool and address to the connection it ends up on, which RealCall.run reads.
 */
package com.syrovio;
// What one call connects with.
public class StreamAllocation {
    public final ConnectionPool pool;
    public final Address address;
    public RealConnection connection;
    public StreamAllocation(ConnectionPool p, Address a) { pool = p; address = a; }
}
