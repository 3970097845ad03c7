package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/**
 * The deprecated overload always throws; the other forwards to the three-argument update.
 */
public final class TrackSelectionUtil {
    @Deprecated
    public static void updateSelectedTrackDeprecated(TrackSelection trackSelection, long j, long j2, long j3) {
        throw new UnsupportedOperationException();
    }

    public static void updateSelectedTrack(TrackSelection trackSelection, long j, long j2, long j3, List list, MediaChunkIterator[] mediaChunkIteratorArr) {
        // The chunk queue and iterators are ignored; only the three timing values are passed on.
        trackSelection.updateSelectedTrack(j, j2, j3);
    }
}
