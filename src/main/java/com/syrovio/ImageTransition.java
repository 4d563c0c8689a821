package com.syrovio;

/** How a loaded image is shown. */
public interface ImageTransition<T> {
}
