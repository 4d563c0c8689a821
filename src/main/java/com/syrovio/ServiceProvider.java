/*
 * Supplies the service entries that the app registers by key.
 */
package com.syrovio;

import java.util.ArrayList;

/** Gives the services that the app registers by key at start. */
public interface ServiceProvider {
    ArrayList<ServiceEntry> getServices();
}
