/*
 * Holds four component class names exactly as given, in the order service, inner service, job
 * service, receiver, for ServiceRegistry to keep.
 */
package com.syrovio;

/** The class names of the app's service, inner service, job service and receiver. */
public class ServiceConfig {
    public final String service;
    public final String innerService;
    public final String jobService;
    public final String receiver;

    public ServiceConfig(String service, String innerService, String jobService, String receiver) {
        this.service = service;
        this.innerService = innerService;
        this.jobService = jobService;
        this.receiver = receiver;
    }
}
