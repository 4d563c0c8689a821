/*
 * Holds the upload URL that LoggerModule posts its event batches to.
 */
package com.syrovio;

/** Where LoggerModule uploads the events. */
public class LogConfig {
    public String url;

    public void a(String logUrl) {
        url = logUrl;
    }
}
