package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DataSource, which no registry serves.
 */
public interface DataSource {
}
