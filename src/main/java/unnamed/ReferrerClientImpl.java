package unnamed;

import android.content.Context;

/**
 * Install referrer client. The referrer service cannot be had here, so a connection never becomes
 * ready and the listener is told that the service is unavailable.
 */
public class ReferrerClientImpl extends InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    /**
     * The context is not kept.
     */
    public ReferrerClientImpl(Context context) {
    }

    @Override
    public void startConnection(ReferrerStateListener listener) {
        // The listener is called at once, on the caller's thread, before startConnection returns.
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public ReferrerInfo getInstallReferrer() {
        // isReady is always false here, so this always throws.
        throw new IllegalStateException("Not connected to the install referrer service.");
    }

    /**
     * Nothing is held, so there is nothing to close.
     */
    @Override
    public void endConnection() {
    }
}
