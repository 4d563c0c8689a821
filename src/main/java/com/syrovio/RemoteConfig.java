/*
 * A ConfigStore subtype with no behaviour of its own; it passes the context to ConfigStore.
 */
package com.syrovio;

import android.content.Context;

/** The remote config: the same data as ConfigStore, one instance in the component. */
public class RemoteConfig extends ConfigStore {
    public RemoteConfig(Context context) {
        super(context);
    }
}
