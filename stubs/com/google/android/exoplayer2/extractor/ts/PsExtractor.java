package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

/**
 * Stand-in for ExoPlayer's PsExtractor, which no registry serves; it reads no
 * media here.
 */
public class PsExtractor implements Extractor {
    public static Extractor[] Qd() {
        return new Extractor[] {new PsExtractor()};
    }
}
