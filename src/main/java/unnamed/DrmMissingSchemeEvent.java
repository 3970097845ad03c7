/*
 * EventDispatcher event carrying one MissingSchemeDataException; sendTo passes it, together with
 * the listener cast to DefaultDrmSessionEventListener, to DefaultDrmSessionManager.a, so each
 * dispatched listener receives the same exception object.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmMissingSchemeEvent implements EventDispatcher.Event {
    private final DefaultDrmSessionManager.MissingSchemeDataException exception;

    @Override // com.google.android.exoplayer2.util.EventDispatcher$Event
    public final void sendTo(Object obj) {
        DefaultDrmSessionManager.a(this.exception, (DefaultDrmSessionEventListener) obj);
    }

    public DrmMissingSchemeEvent(DefaultDrmSessionManager.MissingSchemeDataException exception) {
        this.exception = exception;
    }
}
