/*
 * Adapters for TrackSelection updates: the deprecated three-value form always throws
 * UnsupportedOperationException, while the form taking a queue and chunk iterators ignores both
 * and forwards the playback position, buffered duration and available duration to
 * trackSelection.updateSelectedTrack.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionUtil {
    @Deprecated
    public static void updateSelectedTrackDeprecated(TrackSelection trackSelection, long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
        throw new UnsupportedOperationException();
    }

    public static void updateSelectedTrack(TrackSelection trackSelection, long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
        trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }
}
