package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's MediaSourceEventListener, which no registry serves.
 */
public interface MediaSourceEventListener {
}
