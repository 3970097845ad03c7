/*
 * Pairs a media source event listener with a Handler; both are fixed at construction and cannot be
 * changed.
 */
package com.google.android.exoplayer2.source;

import android.os.Handler;

public final class MediaSourceEventListener$EventDispatcher$ListenerAndHandler
{
    public final Handler handler;
    public final MediaSourceEventListener listener;
    
    public MediaSourceEventListener$EventDispatcher$ListenerAndHandler(final Handler handler, final MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
