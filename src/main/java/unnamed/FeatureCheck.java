package unnamed;

import android.app.Activity;

/**
 * Whether stages unlock by progress: the remote "Auto_Unlock" switch, which is false when Remote
 * Config has no value for it.
 */
public class FeatureCheck {
    public static boolean isEnabled(Activity activity) {
        // The key must match the Remote Config parameter name exactly, case included.
        return ConfigGateway.getBoolean("Auto_Unlock");
    }
}
