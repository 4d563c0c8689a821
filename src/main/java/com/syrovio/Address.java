/*
 * Pins a URL to the three values that HttpClient.Hooks.equalsAddress compares when it looks for a
 * pooled connection to reuse.
 */
package com.syrovio;
import java.net.URL;
// Scheme, host and port of a URL.
public class Address {
    public final boolean https;
    public final String host;
    public final int port;
    /**
     * URL.getPort() gives -1 when the URL names no port, so the protocol default takes its place,
     * for example 443 for https.
     */
    public Address(URL u) { https = u.getProtocol().equals("https"); host = u.getHost(); port = u.getPort() < 0 ? u.getDefaultPort() : u.getPort(); }
}
