/*
 * Stateless ExtractorsFactory singleton whose createExtractors returns the array produced by
 * OggExtractor.Qd; the private constructor keeps INSTANCE the only object.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

public final class OggExtractorsFactory implements ExtractorsFactory {
    public static final OggExtractorsFactory INSTANCE = new OggExtractorsFactory();

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return OggExtractor.Qd();
    }

    private OggExtractorsFactory() {
    }
}
