package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer's DefaultDrmSessionEventListener, which no registry serves.
 */
public interface DefaultDrmSessionEventListener {
    void onDrmKeysLoaded();

    void onDrmSessionManagerError(Exception error);

    void onDrmSessionReleased();
}
