/*
 * Adapts Android's MediaDrm.OnEventListener for ExoPlayer: each platform event, with its session
 * id, event code, extra value and data, goes unchanged to FrameworkMediaDrm.a along with the
 * stored ExoMediaDrm listener. Both references are fixed at construction.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    private final FrameworkMediaDrm frameworkMediaDrm;
    private final ExoMediaDrm.OnEventListener listener;

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        this.frameworkMediaDrm.a(this.listener, mediaDrm, sessionId, event, extra, data);
    }

    public DrmEventForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener listener) {
        this.frameworkMediaDrm = frameworkMediaDrm;
        this.listener = listener;
    }
}
