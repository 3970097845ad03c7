/*
 * Static state drives in-house interstitials. start acts only on its first call with a non-null
 * activity: it points j.a_3 at a netRes folder under the app files, loads a saved config from
 * ni_config, posts a request with an optional Inters_Pn package name, queues downloads for listed
 * apps that are neither installed nor already on disk, and increments a persisted launch counter.
 * showInterstitial later picks by weight one downloaded, uninstalled app from config.a_4 and hands
 * it to choose, which may throttle through a persisted countdown before starting
 * NativeInterstitialActivity. Both counters live in a PrefsStore named sql.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.plugins.lib.base.NetWorkHelper;
import com.queensgame.nativeInterstitial.NativeInterstitialActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialManager {
    public static boolean mStarted = false;
    /**
     * Number of start calls recorded in prefs, including the current one; showInterstitial
     * compares it with config.a_3 before showing anything.
     */
    public static int launcherCount = 0;
    /**
     * Countdown used by choose when paced, persisted under the launcherStep key.
     */
    public static int launcherStep = 0;
    /**
     * Set while the config request is outstanding; clearRequested resets it.
     */
    public static boolean requested = false;
    public static String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Shared config: d holds its file path, a gates display, a_3 is compared with launcherCount,
     * a_4 is the app list, b becomes the close timer extra and c is the paced reset value.
     */
    public static com.google.android.b config = new com.google.android.b();
    public static com.google.android.c fetcher = new com.google.android.c();

    public static com.google.android.b getConfig() {
        return config;
    }

    public static void init(Context context) {
        FileDownloader.setup(context);
    }

    // Lets the request callback allow a new request
    public static boolean clearRequested() {
        requested = false;
        return false;
    }

    public static void start(Activity activity) {
        // A null activity returns without setting mStarted, so a later call can still start.
        if (mStarted || activity == null) {
            return;
        }
        mStarted = true;
        com.google.android.j.a_3(activity.getFilesDir().getPath() + "/netRes");
        config.d = activity.getFilesDir().getPath() + "/ni_config";
        // An empty read leaves config untouched; otherwise config.a parses the saved text with
        // false as its second argument.
        String saved = FileUtils.readFile(config.d);
        if (!TextUtils.isEmpty(saved)) {
            config.a(saved, false);
        }
        // mStarted is always true at this point, so only requested gates the POST.
        if (mStarted && !requested) {
            requested = true;
            String packageName = ConfigGateway.getString("Inters_Pn");
            JSONObject body = null;
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    body = new JSONObject();
                    body.put("packageName", packageName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The response is handled by an e built with the activity.
            NetWorkHelper.makeHttpPostRequest(activity, NetWorkHelper.log1("jG0lsX7hh+/10hLT/rFuO0gR9SX+yB/PvFwCTn21eC0vxNq0zj5RBzXmfXNH3GnbgtfykE8Eb+dNgx3lWlDaKL76waM="), body, new com.google.android.e(activity));
        }
        // Downloads are queued from config as it stands at this point.
        downloadPendingApps(activity);
        PrefsStore prefs = new PrefsStore(activity, "sql");
        launcherCount = prefs.get("launcherCount", 0);
        launcherStep = prefs.get("launcherStep", 0);
        // The count rises and is saved on each start, so a stored 4 becomes 5, while launcherStep
        // is only read here.
        launcherCount++;
        prefs.put("launcherCount", launcherCount);
        prefs.apply();
    }

    /**
     * Does nothing when config.a is false or launcherCount is below config.a_3; paced is passed on
     * to choose unchanged.
     */
    public static void showInterstitial(final Activity activity, boolean paced) {
        if (!config.a) {
            return;
        }
        if (launcherCount >= config.a_3) {
            ArrayList<com.google.android.a> candidates = new ArrayList<>();
            int totalWeight = 0;
            for (com.google.android.a item : (List<com.google.android.a>) config.a_4) {
                // Only apps that are not installed and whose file at j.b(item.c) exists become
                // candidates, and their weights make up totalWeight.
                if (!AppUtils.isAppInstalled(activity, item.packageName)) {
                    if (new File(com.google.android.j.b(item.c)).exists()) {
                        candidates.add(item);
                        totalWeight += item.weight;
                    }
                }
            }
            // Weights 2, 3 and 5 sum to 10; random 0.45 gives target 4, so the second item is
            // chosen because the running sum 5 is above 4.
            int target = (int) (totalWeight * Math.random());
            // Weighted random pick among the downloaded candidates
            int weightSum = 0;
            // A zero weight never lifts weightSum past target, so such a candidate is never
            // picked, and all-zero weights show nothing.
            for (com.google.android.a candidate : candidates) {
                weightSum += candidate.weight;
                // Each candidate owns as many targets as its weight; with no candidates nothing is
                // shown.
                if (weightSum > target) {
                    choose(activity, candidate, paced);
                    return;
                }
            }
        }
    }

    /**
     * Appends a crossInterstitial referrer with this app's full package name as campaign; when the
     * Play Store package is present the intent is pinned to its launch component, and any failure
     * there leaves the intent unpinned. Any failure to start is swallowed.
     */
    public static void openStore(Activity activity, String storeLink) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeLink + "&referrer=utm_source%3DcrossInterstitial%26utm_campaign%3D" + activity.getPackageName()));
            if (isPlayStoreInstalled(activity)) {
                try {
                    intent.setComponent(activity.getPackageManager().getLaunchIntentForPackage("com.android.vending").getComponent());
                } catch (Exception unused) {
                }
            }
            activity.startActivity(intent);
        } catch (Exception unused2) {
        }
    }

    /**
     * Collects the c value of each app that is neither installed nor already on disk and, if there
     * are any, passes them all with j.a() to fetcher.a in one call.
     */
    public static void downloadPendingApps(Activity activity) {
        ArrayList pending = new ArrayList<>();
        for (com.google.android.a item : (List<com.google.android.a>) config.a_4) {
            if (!AppUtils.isAppInstalled(activity, item.packageName) && !new File(com.google.android.j.b(item.c)).exists()) {
                pending.add(item.c);
            }
        }
        if (pending.size() > 0) {
            fetcher.a(com.google.android.j.a(), pending);
        }
    }

    /**
     * Does the same as downloadPendingApps.
     */
    public static void prepareAds(Activity activity) {
        downloadPendingApps(activity);
    }

    private static void choose(Activity activity, com.google.android.a item, boolean paced) {
        if (item == null) {
            return;
        }
        // When paced, launcherStep counts down and an ad shows only when it reaches 0 or
        // below, then resets to config.c.
        if (paced) {
            // Example with config.c at 3: a stored step of 0 becomes -1, shows and resets to 3;
            // the next two calls reach 2 and 1 and return, and the third reaches 0 and shows.
            launcherStep--;
            PrefsStore prefs = new PrefsStore(activity, "sql");
            if (launcherStep > 0) {
                prefs.put("launcherStep", launcherStep);
                prefs.apply();
                return;
            }
            launcherStep = config.c;
            prefs.put("launcherStep", launcherStep);
            prefs.apply();
        }
        // The extras carry the local file path as URL, item.b as downLoadUrl and config.b as
        // closeTimer.
        Intent intent = new Intent(activity, NativeInterstitialActivity.class);
        intent.putExtra("URL", com.google.android.j.b(item.c));
        intent.putExtra("downLoadUrl", item.b);
        intent.putExtra("closeTimer", config.b);
        activity.startActivity(intent);
    }

    /**
     * Any exception, such as the package not being found, counts as not installed.
     */
    public static boolean isPlayStoreInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
