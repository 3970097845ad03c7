/*
 * With no remote values fetched, ConfigGateway answers false for the boolean key and an empty
 * string for the string key, and FeatureCheck reports a freshly set-up activity as not enabled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigGatewaySdkTest {
    @Test
    public void answersFalseAndEmptyWithoutRemoteValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(ConfigGateway.getBoolean("Auto_Unlock"));
        assertEquals("", ConfigGateway.getString("Cross_Pn"));
        assertFalse("stages are not unlocked by progress", FeatureCheck.isEnabled(activity));
    }
}
