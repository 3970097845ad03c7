/*
 * Stateless ExtractorsFactory singleton whose createExtractors returns the array produced by
 * PsExtractor.Qd; the private constructor keeps INSTANCE the only object.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

public final class PsExtractorsFactory implements ExtractorsFactory {
    public static final PsExtractorsFactory INSTANCE = new PsExtractorsFactory();

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return PsExtractor.Qd();
    }

    private PsExtractorsFactory() {
    }
}
