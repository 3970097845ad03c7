package com.google.android.exoplayer2.video;

/**
 * Stand-in for ExoPlayer's VideoListener, which no registry serves.
 */
public interface VideoListener {
}
