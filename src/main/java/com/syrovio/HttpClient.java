/*
 * Gives each new call the one shared pool. Loading this class installs Hooks as
 * InternalAccess.instance, through which pooled connections are claimed, sockets opened with TLS
 * where https is set, and header lines parsed. A claimed connection leaves the idle queue;
 * recycleConnection puts it back.
 */
package com.syrovio;
import java.io.*;
import java.net.*;
import java.util.*;
import javax.net.ssl.*;
// Makes calls sharing one pool; installs the hooks.
public class HttpClient implements Call.Factory {
    public final ConnectionPool pool = new ConnectionPool();
    static { InternalAccess.instance = new Hooks(); }
    public Call newCall(Request r) { return new RealCall(pool, r); }

    static class Hooks extends InternalAccess {
        public int getResponseCode(Response.Builder b) { return b.code; }
        public RealConnection getConnection(ConnectionPool p, Address a, StreamAllocation s, Route r) {
            // remove returns true only for the thread that takes the connection, so two calls
            // cannot claim the same one. A closed or half-shut socket is skipped but stays in the
            // queue.
            for (RealConnection c : p.idle) if (equalsAddress(c.route.address, a) && isReusable(p, c) && p.idle.remove(c)) return s.connection = c;
            return null;
        }
        public RouteDatabase getPoolFor(ConnectionPool p) { return p.routes; }
        public Socket openSocket(ConnectionPool p, Address a, StreamAllocation s) {
            try {
                IOException e = null;
                // Tries each resolved address in turn and returns the first socket that connects.
                // Each failed route is added to the pool's route record, and the last error is
                // rethrown as UncheckedIOException.
                for (InetAddress i : InetAddress.getAllByName(a.host)) {
                    Route r = new Route(a, new InetSocketAddress(i, a.port));
                    try { return (s.connection = new RealConnection(r, tls(a, new Socket(i, a.port)))).socket; }
                    catch (IOException x) { getPoolFor(p).failed.add(r); e = x; }
                }
                throw e;
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        Socket tls(Address a, Socket s) throws IOException {
            if (!a.https) return s;
            // Layers TLS over the connected socket, giving the host for SNI and autoClose true so
            // that closing the SSL socket also closes the plain one.
            SSLSocket t = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(s, a.host, a.port, true);
            SSLParameters sp = t.getSSLParameters();
            // HTTPS endpoint identification makes the handshake check the certificate against the
            // host name.
            sp.setEndpointIdentificationAlgorithm("HTTPS");
            t.setSSLParameters(sp);
            applyConnectionSpec(new ConnectionSpec(), t, false);
            t.startHandshake();
            return t;
        }
        public void applyConnectionSpec(ConnectionSpec c, SSLSocket s, boolean f) {
            // Keeps only the versions from the spec that the socket supports, in spec order: a
            // socket that supports only TLSv1.2 gets just that.
            s.setEnabledProtocols(Arrays.stream(c.versions).filter(List.of(s.getSupportedProtocols())::contains).toArray(String[]::new));
            String[] o = s.getEnabledCipherSuites(), n = Arrays.copyOf(o, o.length + 1);
            n[o.length] = "TLS_FALLBACK_SCSV";
            // The fallback signalling suite is added only when f is true and the socket supports
            // it; tls() passes false, so its sockets keep their default suites.
            if (f && List.of(s.getSupportedCipherSuites()).contains(n[o.length])) s.setEnabledCipherSuites(n);
        }
        public void addHeaderLenient(Headers.Builder b, String l) {
            // Searching from index 1 lets a leading colon belong to the name: ":authority: x"
            // splits into ":authority" and "x". A line with no colon gets an empty name and the
            // whole line, with leading spaces removed, as its value.
            int i = l.indexOf(':', 1);
            addHeader(b, i < 0 ? "" : l.substring(0, i), l.substring(i + 1).stripLeading());
        }
        public void addHeader(Headers.Builder b, String n, String v) { b.add(n, v); }
        public boolean isReusable(ConnectionPool p, RealConnection c) { return !c.socket.isClosed() && !c.socket.isInputShutdown() && !c.socket.isOutputShutdown(); }
        /**
         * Host names are compared without case, so "API.example" and "api.example" match.
         */
        public boolean equalsAddress(Address a, Address b) { return a.https == b.https && a.host.equalsIgnoreCase(b.host) && a.port == b.port; }
        public void recycleConnection(ConnectionPool p, RealConnection c) { p.idle.add(c); }
    }
}
