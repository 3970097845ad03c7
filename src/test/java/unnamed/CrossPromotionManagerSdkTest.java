/*
 * Counts network requests by the log lines tagged NetWorkHelper. It checks that
 * CrossPromotionManager's resume asks nothing before init, sends one request after it, and sends
 * no other while the requesting flag is up. Once the main looper runs, the request fails and
 * clears the flag, so the next resume sends a second one. A promotion for a package that is not
 * installed starts no activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionManagerSdkTest {
    /**
     * Absolute counts are not checked; each test compares with the count read before its first
     * resume.
     */
    private static int requests() {
        return ShadowLog.getLogsForTag("NetWorkHelper").size();
    }

    @Test
    public void sendsOneRequestAtATimeAndNothingBeforeInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Nulling the singleton makes getInstance build a manager with no earlier init or request
        // in flight.
        CrossPromotionManager.instance = null;
        CrossPromotionManager manager = CrossPromotionManager.getInstance();
        int before = requests();

        manager.resume(activity);
        assertEquals("nothing is asked before init", before, requests());

        manager.init(activity, null);
        manager.resume(activity);
        assertTrue(manager.requesting);
        manager.resume(activity);
        assertEquals("the second fetch waits for the first", before + 1, requests());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the failed request clears the flag", manager.requesting);
        manager.resume(activity);
        assertEquals(before + 2, requests());
    }

    @Test
    public void launchingAPromotedAppThatIsNotInstalledStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossPromotionManager.instance = null;
        CrossPromotionManager manager = CrossPromotionManager.getInstance();
        manager.init(activity, null);
        android.support.a promotion = new android.support.a();
        promotion.packageName = "com.example.absent";
        manager.installApp(promotion);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
