/*
 * Two static hooks for session acquired and session released; each takes a listener and does
 * nothing.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;

public final class DrmSessionListeners {
    public static void onSessionAcquired(DefaultDrmSessionEventListener defaultDrmSessionEventListener) {
    }

    public static void onSessionReleased(DefaultDrmSessionEventListener defaultDrmSessionEventListener) {
    }
}
