/*
 * Holds one caller theme as read from themes.txt. It is Serializable so that Art18 can receive it
 * through an intent extra.
 */
package com.syrovio;

import java.io.Serializable;

/** A caller theme: its id, type ("pro" or "free") and video path. */
public class CallerTheme implements Serializable {
    public final long id;
    public final String type;
    /**
     * A path relative to base_url; ConfigStore.url turns it into a full URL.
     */
    public final String video;

    public CallerTheme(long id, String type, String video) {
        this.id = id;
        this.type = type;
        this.video = video;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
