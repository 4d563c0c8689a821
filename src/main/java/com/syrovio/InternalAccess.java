/*
 * Abstract bridge, reached through the static instance field, for pooled connection lookup, reuse
 * and recycling, route records, socket opening, applying a connection spec to a TLS socket, adding
 * headers and reading a builder's response code.
 */
package com.syrovio;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public abstract class InternalAccess {
    /**
     * Holds the implementation that callers reach; it stays null until some code assigns it.
     */
    public static InternalAccess instance;

    public abstract int getResponseCode(Response.Builder builder);

    public abstract RealConnection getConnection(ConnectionPool pool, Address address,
                                          StreamAllocation streamAllocation, Route route);

    public abstract RouteDatabase getPoolFor(ConnectionPool pool);


    public abstract Socket openSocket(ConnectionPool pool, Address address,
                               StreamAllocation streamAllocation);

    public abstract void applyConnectionSpec(ConnectionSpec tlsConfiguration, SSLSocket sslSocket,
                                      boolean isFallback);

    public abstract void addHeaderLenient(Headers.Builder builder, String line);

    public abstract void addHeader(Headers.Builder builder, String name, String value);

    public abstract boolean isReusable(ConnectionPool pool, RealConnection connection);

    public abstract boolean equalsAddress(Address a, Address b);

    public abstract void recycleConnection(ConnectionPool pool, RealConnection connection);

}
