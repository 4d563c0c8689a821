/*
 * RealCall fills the builder's code, headers and body while parsing, then build copies them into
 * the response's final fields.
 */
package com.syrovio;
// HTTP response.
public class Response {
    public final int code;
    public final Headers headers;
    public final byte[] body;
    Response(Builder b) { code = b.code; headers = b.headers; body = b.body; }
    public static class Builder {
        public int code;
        public final Headers.Builder headers = new Headers.Builder();
        public byte[] body;
        public Response build() { return new Response(this); }
    }
}
