/*
 * Sends a ScreenStateReceiver a set sequence of broadcasts under Robolectric and checks the lock
 * flag on the shared AvidStateWatcher after each one; the flag carries over between calls, so each
 * assertion depends on the intents before it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.integralads.avid.library.mopub.AvidStateWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverSdkTest {
    @Test
    public void followsScreenOffUnlockAndScreenOnWithoutKeyguard() {
        Context context = RuntimeEnvironment.getApplication();
        AvidStateWatcher watcher = new AvidStateWatcher();
        ScreenStateReceiver receiver = new ScreenStateReceiver(watcher);

        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(watcher.screenLocked);
        // Coming right after screen off, a null intent must leave the flag true, which tells
        // "ignored" apart from a reset.
        receiver.onReceive(context, null);
        assertTrue("a null intent changes nothing", watcher.screenLocked);
        receiver.onReceive(context, new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(watcher.screenLocked);

        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The shadow makes the keyguard report restricted input mode, so the next SCREEN_ON
        // arrives with the keyguard still up.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue("screen on behind the keyguard stays locked", watcher.screenLocked);
        // With only the keyguard state changed, the same SCREEN_ON intent must now clear the flag.
        shadowOf(keyguard).setinRestrictedInputMode(false);
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(watcher.screenLocked);
    }
}
