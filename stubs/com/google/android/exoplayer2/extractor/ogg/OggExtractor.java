package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.Extractor;

/**
 * Stand-in for ExoPlayer's OggExtractor, which no registry serves; it reads no
 * media here.
 */
public class OggExtractor implements Extractor {
    public static Extractor[] Qd() {
        return new Extractor[] {new OggExtractor()};
    }
}
