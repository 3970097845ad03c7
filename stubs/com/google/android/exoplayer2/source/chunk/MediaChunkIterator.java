package com.google.android.exoplayer2.source.chunk;

/**
 * Stand-in for ExoPlayer's MediaChunkIterator, which no registry serves.
 */
public interface MediaChunkIterator {
}
