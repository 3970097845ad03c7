/*
 * Wraps Firebase behind class-presence checks: the two availability tests ask AppUtils whether the
 * FirebaseApp or FirebaseRemoteConfig class can be found, and init starts Firebase and, when
 * Remote Config is present, fetches on a new thread running RemoteConfigFetcher. The reads catch
 * any exception and return false or an empty string instead.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseConfigHelper {
    public static boolean isFirebaseAvailable() {
        return AppUtils.isClassAvailable("com.google.firebase.FirebaseApp");
    }

    public static boolean isRemoteConfigAvailable() {
        return AppUtils.isClassAvailable("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
    }

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
        if (isRemoteConfigAvailable()) {
            fetchRemoteConfig();
        }
    }

    public static void fetchRemoteConfig() {
        new Thread(new RemoteConfigFetcher()).start();
    }

    public static boolean getBoolean(String key) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(key);
        } catch (Exception unused) {
            return false;
        }
    }

    public static String getString(String key) {
        try {
            return FirebaseRemoteConfig.getInstance().getString(key);
        } catch (Exception unused) {
            return "";
        }
    }
}
