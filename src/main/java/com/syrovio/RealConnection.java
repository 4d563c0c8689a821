/*
 * Holds one connected socket and its buffered streams; writes to out stay buffered until RealCall
 * flushes them after each request.
 */
package com.syrovio;
import java.io.*;
import java.net.Socket;
// An open socket on a route.
public class RealConnection {
    public final Route route;
    public final Socket socket;
    public final InputStream in;
    public final OutputStream out;
    public RealConnection(Route r, Socket s) throws IOException { route = r; socket = s; in = new BufferedInputStream(s.getInputStream()); out = new BufferedOutputStream(s.getOutputStream()); }
}
