package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer's EventDispatcher (only its event type is used), which no registry serves.
 */
public class EventDispatcher {
    public interface Event {
        void sendTo(Object listener);
    }
}
