/*
 * Static gateway to remote config and event logging: reads fall back to false or the empty string
 * when the FirebaseRemoteConfig class cannot be found, and init sets up Firebase only in the main
 * process and only when the FirebaseApp class is present.
 */
package unnamed;

import android.content.Context;

public class ConfigGateway {
    public static boolean getBoolean(String key) {
        return FirebaseConfigHelper.isRemoteConfigAvailable() ? FirebaseConfigHelper.getBoolean(key) : false;
    }

    public static String getString(String key) {
        return FirebaseConfigHelper.isRemoteConfigAvailable() ? FirebaseConfigHelper.getString(key) : "";
    }

    public static void logEvent(Context context, String event, String value) {
        EventLogger.logEvent(context, event, value);
    }

    public static void init(Context context) {
        if (AppUtils.isMainProcess(context, context.getPackageName())) {
            if (FirebaseConfigHelper.isFirebaseAvailable()) {
                FirebaseConfigHelper.init(context);
            }
        }
    }
}
