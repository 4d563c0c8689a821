/*
 * Lists the TLS versions to request, newest first; only the ones the socket supports are enabled.
 */
package com.syrovio;
// TLS versions to enable.
public class ConnectionSpec {
    public String[] versions = {"TLSv1.3", "TLSv1.2"};
}
