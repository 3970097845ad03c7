package com.google.android.exoplayer2.drm;

import android.media.MediaDrm;

/**
 * Stand-in for ExoPlayer's FrameworkMediaDrm, which no registry serves: a platform DRM
 * event is handed to the listener.
 */
public class FrameworkMediaDrm implements ExoMediaDrm {
    public void a(ExoMediaDrm.OnEventListener listener, MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        listener.onEvent(this, sessionId, event, extra, data);
    }
}
