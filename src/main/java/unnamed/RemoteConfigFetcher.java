package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Fetches and activates the Remote Config values; run on its own thread.
 */
public class RemoteConfigFetcher implements Runnable {
    @Override
    public void run() {
        // fetchAndActivate only starts the work. run returns before new values are active, and the
        // result is not awaited.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
