/*
 * A no-op hook that takes a video listener, a width and a height.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerUtil {
    public static void onSizeChanged(VideoListener videoListener, int width, int height) {
    }
}
