/*
 * Supplies the store of app info and install referrer fields.
 */
package com.syrovio;

/** Gives the store of the install referrer and app info. */
public interface ReferrerProvider {
    ReferrerStore getReferrerStore();
}
