package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer's DefaultDrmSessionManager, which no registry serves: missing
 * scheme data is reported to the listener as a session error.
 */
public class DefaultDrmSessionManager {
    public static final class MissingSchemeDataException extends Exception {
    }

    public static void a(MissingSchemeDataException error, DefaultDrmSessionEventListener listener) {
        listener.onDrmSessionManagerError(error);
    }
}
