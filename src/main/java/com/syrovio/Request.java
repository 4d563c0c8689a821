/*
 * The URL-only constructor makes a GET with no body; the body constructor makes a POST.
 */
package com.syrovio;
// HTTP request.
public class Request {
    public final String url, method;
    public final byte[] body;
    public Request(String url) { this.url = url; method = "GET"; body = null; }
    public Request(String url, byte[] body) { this.url = url; method = "POST"; this.body = body; }
}
