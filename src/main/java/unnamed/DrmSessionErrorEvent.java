/*
 * EventDispatcher event holding one exception fixed at construction; sendTo casts each listener to
 * DefaultDrmSessionEventListener and passes both to DefaultDrmSession.a.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmSessionErrorEvent implements EventDispatcher.Event {
    private final Exception exception;

    @Override // com.google.android.exoplayer2.util.EventDispatcher$Event
    public final void sendTo(Object obj) {
        DefaultDrmSession.a(this.exception, (DefaultDrmSessionEventListener) obj);
    }

    public DrmSessionErrorEvent(Exception exc) {
        this.exception = exc;
    }
}
