/*
 * Stateless singleton event for an EventDispatcher: sendTo casts each listener to
 * DefaultDrmSessionEventListener and calls onDrmKeysLoaded, so a listener of another type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmKeysLoadedEvent implements EventDispatcher.Event {
    public static final DrmKeysLoadedEvent INSTANCE = new DrmKeysLoadedEvent();

    @Override // com.google.android.exoplayer2.util.EventDispatcher$Event
    public final void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmKeysLoaded();
    }

    private DrmKeysLoadedEvent() {
    }
}
