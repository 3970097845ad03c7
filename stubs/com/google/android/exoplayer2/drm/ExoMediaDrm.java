package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer's ExoMediaDrm, which no registry serves.
 */
public interface ExoMediaDrm {
    interface OnEventListener {
        void onEvent(ExoMediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }
}
