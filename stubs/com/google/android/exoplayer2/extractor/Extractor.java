package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's Extractor, which no registry serves.
 */
public interface Extractor {
}
