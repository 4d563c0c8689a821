/*
 * Receives a loaded image together with the transition to show it with.
 */
package com.syrovio;

/** Takes a loaded image. */
public interface BitmapTarget<T> {
    void onResourceReady(T resource, ImageTransition<? super T> transition);
}
