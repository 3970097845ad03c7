package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer's DefaultDrmSession, which no registry serves: a session error is
 * handed to the listener.
 */
public class DefaultDrmSession {
    public static void a(Exception error, DefaultDrmSessionEventListener listener) {
        listener.onDrmSessionManagerError(error);
    }
}
