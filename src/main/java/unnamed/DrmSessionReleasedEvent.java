/*
 * Stateless singleton EventDispatcher event; sendTo casts each listener to
 * DefaultDrmSessionEventListener and calls onDrmSessionReleased. The private constructor keeps
 * INSTANCE the only object.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmSessionReleasedEvent implements EventDispatcher.Event {
    public static final DrmSessionReleasedEvent INSTANCE = new DrmSessionReleasedEvent();

    @Override // com.google.android.exoplayer2.util.EventDispatcher$Event
    public final void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmSessionReleased();
    }

    private DrmSessionReleasedEvent() {
    }
}
