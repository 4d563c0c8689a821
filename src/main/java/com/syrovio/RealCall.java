/*
 * Runs one HTTP/1.1 exchange on a plain socket. execute tries a pooled connection first. If that
 * fails before any response byte and without a cancel, it retries once on a newly opened socket.
 * run writes the request, parses the status, headers and body, then closes the socket or returns
 * it to the pool. A call executes only once, and cancel closes the live socket to unblock a read.
 */
package com.syrovio;
import java.io.*;
import java.net.URL;
// A call on a pooled or new connection.
public class RealCall implements Call {
    final ConnectionPool pool;
    final Request req;
    volatile boolean canceled;
    volatile RealConnection conn;
    /**
     * got turns true after the first response byte is read; from then on a failure is not retried.
     */
    boolean executed, got;
    RealCall(ConnectionPool p, Request r) { pool = p; req = r; }

    public synchronized Response execute() {
        if (executed) throw new IllegalStateException("Executed");
        executed = true;
        InternalAccess ia = InternalAccess.instance;
        try {
            URL u = new URL(req.url);
            StreamAllocation s = new StreamAllocation(pool, new Address(u));
            if (ia.getConnection(pool, s.address, s, null) != null) try { return run(ia, s, u); } catch (IOException e) { if (got || canceled) throw e; }
            ia.openSocket(pool, s.address, s);
            return run(ia, s, u);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    Response run(InternalAccess ia, StreamAllocation s, URL u) throws IOException {
        RealConnection c = conn = s.connection;
        try {
            if (canceled) throw new IOException("Canceled");
            String f = u.getFile(), l, cl;
            byte[] q = req.body;
            c.out.write((req.method + " " + (f.isEmpty() ? "/" : f) + " HTTP/1.1\r\nHost: " + u.getAuthority()
                + (q == null ? "" : "\r\nContent-Length: " + q.length) + "\r\nConnection: keep-alive\r\n\r\n").getBytes());
            if (q != null) c.out.write(q);
            c.out.flush();
            InputStream in = c.in;
            Response.Builder b = new Response.Builder();
            // Characters 9 to 11 of "HTTP/1.1 200 OK" are the code, 200.
            b.code = Integer.parseInt(line(in).substring(9, 12));
            while (!(l = line(in)).isEmpty()) ia.addHeaderLenient(b.headers, l);
            int code = ia.getResponseCode(b);
            boolean eof = false;
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(b.headers.get("Transfer-Encoding"))) {
                // Chunk sizes are hex, so "1a" reads 26 bytes. The empty line after each chunk is
                // consumed, size 0 ends the loop, and trailer lines are skipped up to the blank
                // line.
                for (int n; (n = Integer.parseInt(line(in), 16)) > 0; line(in)) o.write(read(in, n));
                while (!line(in).isEmpty());
            } else if ((cl = b.headers.get("Content-Length")) != null) o.write(read(in, Integer.parseInt(cl)));
            else if (eof = code != 204 && code != 304) o.write(in.readAllBytes());
            b.body = o.toByteArray();
            // Cleared before the cancel check, so a later cancel cannot close a socket already
            // returned to the pool.
            conn = null;
            if (canceled) throw new IOException("Canceled");
            if (eof || "close".equalsIgnoreCase(b.headers.get("Connection"))) c.socket.close();
            else ia.recycleConnection(pool, c);
            return b.build();
        } catch (Exception e) {
            c.socket.close();
            throw e instanceof IOException x ? x : new IOException(e);
        }
    }

    String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; got = true) {
            if (c < 0) throw new EOFException();
            b.append((char) c);
        }
        return b.toString().trim();
    }

    static byte[] read(InputStream in, int n) throws IOException {
        byte[] r = in.readNBytes(n);
        if (r.length < n) throw new EOFException();
        return r;
    }

    public void enqueue(Callback cb) {
        new Thread(() -> {
            try { cb.onResponse(this, execute()); } catch (UncheckedIOException e) { cb.onFailure(this, e.getCause()); }
        }).start();
    }

    public void cancel() {
        canceled = true;
        RealConnection c = conn;
        if (c != null) try { c.socket.close(); } catch (IOException e) {}
    }
}
