/*
 * Pairs a theme id, fixed at construction, with a mutable download state. c() returns the id, and
 * a(int) overwrites the state with any value, unchecked.
 */
package com.syrovio;

/** A theme's download: the theme id and its state (5 running, 4 done, 6 stopped). */
public class VideoDownload {
    public final long id;
    public int state;

    public VideoDownload(long id, int state) {
        this.id = id;
        this.state = state;
    }

    public long c() {
        return id;
    }

    public void a(int downloadState) {
        state = downloadState;
    }

    public int getState() {
        return state;
    }
}
