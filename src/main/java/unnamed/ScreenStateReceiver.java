/*
 * Broadcast receiver that reports screen state to an AvidStateWatcher through AvidStateWatcher.a:
 * screen off passes true, user present passes false, and screen on passes false only when a
 * keyguard manager exists and the device is not in keyguard restricted input mode. Null intents
 * and all other actions are ignored.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.integralads.avid.library.mopub.AvidStateWatcher;

public class ScreenStateReceiver extends BroadcastReceiver {
    public final AvidStateWatcher watcher;

    public ScreenStateReceiver(AvidStateWatcher avidStateWatcher) {
        this.watcher = avidStateWatcher;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            AvidStateWatcher.a(this.watcher, true);
        } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            AvidStateWatcher.a(this.watcher, false);
        } else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                AvidStateWatcher.a(this.watcher, false);
            }
        }
    }
}
