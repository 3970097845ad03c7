/*
 * Tests how InterstitialManager chooses a promoted app and paces its shows, using static state
 * reset before each test. Paced calls show nothing until start has counted a launch and the
 * candidate's file exists. After that, a show comes on every third paced call, with the launch
 * count and step saved in the "sql" preferences. Unpaced calls show every time, picking among
 * downloaded candidates other than the app itself, and nothing shows once the config is switched
 * off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.queensgame.nativeInterstitial.NativeInterstitialActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerSdkTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These fields are static and outlive a test, so each test starts with no launch counted
        // and no request made.
        InterstitialManager.mStarted = false;
        InterstitialManager.requested = false;
        InterstitialManager.launcherCount = 0;
        InterstitialManager.launcherStep = 0;
        InterstitialManager.config = new com.google.android.b();
        InterstitialManager.config.a = true;
        InterstitialManager.config.a_4 = new ArrayList();
        // The netRes folder under the files dir is handed to com.google.android.j and created, so
        // candidates' files can be written there.
        com.google.android.j.a_3(activity.getFilesDir().getPath() + "/netRes");
        new File(activity.getFilesDir(), "netRes").mkdirs();
    }

    /**
     * Adds a candidate to the config's list. When downloaded is true it also creates an empty file
     * at j.b of the candidate's file name, the path later expected as the URL extra.
     */
    private com.google.android.a candidate(String packageName, int weight, boolean downloaded) throws Exception {
        com.google.android.a item = new com.google.android.a();
        item.packageName = packageName;
        item.b = "market://details?id=" + packageName;
        item.c = "file-of-" + packageName;
        item.weight = weight;
        InterstitialManager.config.a_4.add(item);
        if (downloaded) {
            assertTrue(new File(com.google.android.j.b(item.c)).createNewFile());
        }
        return item;
    }

    /**
     * Returns the intent of the activity the call started, or null when nothing was shown.
     */
    private Intent show(boolean paced) {
        InterstitialManager.showInterstitial(activity, paced);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsAfterTheNeededLaunchesThenOnceEveryStep() throws Exception {
        InterstitialManager.config.a_3 = 1;
        InterstitialManager.config.b = 5;
        InterstitialManager.config.c = 3;
        com.google.android.a item = candidate("com.example.promo", 1, false);

        assertNull("no launch counted yet", show(true));
        InterstitialManager.start(activity);
        assertEquals(1, activity.getSharedPreferences("sql", Context.MODE_PRIVATE).getInt("launcherCount", 0));
        assertNull("the app's file is not downloaded yet", show(true));
        new File(com.google.android.j.b(item.c)).createNewFile();

        Intent first = show(true);
        assertNotNull(first);
        assertEquals(NativeInterstitialActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(com.google.android.j.b(item.c), first.getStringExtra("URL"));
        assertEquals(item.b, first.getStringExtra("downLoadUrl"));
        assertEquals(5, first.getIntExtra("closeTimer", 0));
        assertNull(show(true));
        assertNull(show(true));
        assertNotNull("every third call shows", show(true));
        assertEquals(3, activity.getSharedPreferences("sql", Context.MODE_PRIVATE).getInt("launcherStep", 0));
    }

    @Test
    public void picksEveryDownloadedUninstalledAppByWeight() throws Exception {
        candidate("com.example.first", 1, true);
        candidate("com.example.last", 1, true);
        candidate("com.example.absent", 50, false);
        // The undownloaded weight-50 app and the app's own package never appear, so their weight
        // draws no picks. With the two weight-1 files equally likely, missing one of them in 60
        // calls has odds of 2 in 2^60.
        candidate(activity.getPackageName(), 50, true);

        Set<String> picked = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            Intent intent = show(false);
            assertNotNull("an unpaced call always shows", intent);
            picked.add(intent.getStringExtra("URL"));
        }
        Set<String> expected = new HashSet<>();
        expected.add(com.google.android.j.b("file-of-com.example.first"));
        expected.add(com.google.android.j.b("file-of-com.example.last"));
        assertEquals(expected, picked);
        InterstitialManager.config.a = false;
        assertNull("a disabled config shows nothing", show(false));
    }
}
