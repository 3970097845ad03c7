package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's ExtractorsFactory, which no registry serves.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
