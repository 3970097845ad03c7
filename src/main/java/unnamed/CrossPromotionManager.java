/*
 * Lazily created singleton that fetches a cross-promotion list over HTTP, keeps it in a c cache,
 * and opens the promotion screen, installed apps or store and web links. init must run first: it
 * records the activity and listener, picks a storage path from the write-permission state and
 * builds the cache, and resume does nothing until then. The requesting flag guards fetchPromotions
 * so that while one request is pending further fetches return at once; clearRequesting is the
 * static way to reset it, and the static accessors expose the cache and listener to the b callback
 * built with this manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.plugins.lib.base.NetWorkHelper;
import com.queensgame.crosspromotion.view.CrossPromotionActivity;
import com.queensgame.crosspromotion.view.WebViewActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CrossPromotionManager {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    public static CrossPromotionManager instance = null;
    public Activity mActivity = null;
    public boolean initialized = false;
    public CrossPromotionListener listener = null;
    public android.support.c cache = null;
    /**
     * True from the start of a fetch until cleared; while true, fetchPromotions returns
     * immediately.
     */
    public boolean requesting = false;
    public static String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    // Accessors used by the request callback
    public static android.support.c accessCache(CrossPromotionManager manager) {
        return manager.cache;
    }

    public static CrossPromotionListener accessListener(CrossPromotionManager manager) {
        return manager.listener;
    }

    /**
     * Resets requesting so the next fetchPromotions can post again; the return value is always
     * false.
     */
    public static boolean clearRequesting(CrossPromotionManager manager) {
        manager.requesting = false;
        return false;
    }

    public static CrossPromotionManager getInstance() {
        if (instance == null) {
            instance = new CrossPromotionManager();
        }
        return instance;
    }

    /**
     * Before init this is a no-op; after it, each call starts a fetch unless one is already
     * pending.
     */
    public void resume(Activity activity) {
        if (!this.initialized) {
            return;
        }
        fetchPromotions(activity);
    }

    public final void fetchPromotions(Activity activity) {
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        String packageName = ConfigGateway.getString("Cross_Pn");
        JSONObject body = null;
        // A non-empty Cross_Pn remote value becomes the packageName field of the JSON body; an
        // empty one, including the empty string returned when Remote Config is absent, leaves the
        // body null.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                body = new JSONObject();
                body.put("packageName", packageName);
            } catch (JSONException e) {
                // If put fails, the body is posted as an empty JSON object.
                e.printStackTrace();
            }
        }
        // The URL is NetWorkHelper.log1 applied to j.b(), and the response goes to a b built with
        // this manager.
        NetWorkHelper.makeHttpPostRequest(activity, NetWorkHelper.log1(android.support.j.b()), body, new android.support.b(this));
    }

    /**
     * Runs once; later calls return without changing the activity, listener or cache.
     */
    public void init(Activity activity, CrossPromotionListener crossPromotionListener) {
        if (this.initialized) {
            return;
        }
        this.mActivity = activity;
        this.listener = crossPromotionListener;
        boolean hasWritePermission = true;
        if (ContextCompat.checkSelfPermission(this.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            hasWritePermission = false;
        }
        // With write-external-storage granted, j.a gets the external storage root plus a trailing
        // slash; otherwise it gets the app's private files directory plus a slash.
        if (hasWritePermission) {
            android.support.j.a(Environment.getExternalStorageDirectory().getPath() + "/");
        } else {
            android.support.j.a(this.mActivity.getFilesDir().getPath() + "/");
        }
        // The cache is built just before initialized is set, so any initialized manager has a
        // cache.
        this.cache = new android.support.c(this.mActivity);
        this.initialized = true;
    }

    /**
     * Calls j.b with str and cache.a() before starting CrossPromotionActivity; cache is only set
     * by init, so init must have run first.
     */
    public void launchPromotionActivity(Activity activity, String str, String isExit) {
        android.support.j.b(str);
        cache.a();
        Intent intent = new Intent(activity, CrossPromotionActivity.class);
        // Only the exact string "true" adds the isExit extra; isExit must not be null.
        if (isExit.equals("true")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isExit", true);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public void installApp(android.support.a promotion) {
        if (promotion == null || promotion.packageName == null) {
            return;
        }
        // The f counter is bumped and passed to cache.a even when mActivity is null and nothing is
        // launched.
        promotion.f++;
        cache.a(promotion);
        if (this.mActivity != null) {
            // getLaunchIntentForPackage gives null when the package is not installed: nothing starts.
            Intent launch = this.mActivity.getPackageManager().getLaunchIntentForPackage(promotion.packageName);
            if (launch != null) {
                this.mActivity.startActivity(launch);
            }
        }
    }

    /**
     * Needs a non-null b_3 link and an activity; c_2 picks the target, "android" opening the link
     * with a referrer and "web" opening it in WebViewActivity, while any other value does nothing.
     * Exceptions, including one from a null c_2, are swallowed.
     */
    public void openPromotion(android.support.a promotion) {
        if (promotion == null || promotion.b_3 == null) {
            return;
        }
        Activity activity = this.mActivity;
        if (activity != null) {
            try {
                String link = promotion.b_3;
                String packageName = activity.getPackageName();
                // The campaign is the last dot-separated segment of this app's package name, so
                // com.example.game gives game.
                String campaign = packageName.substring(packageName.lastIndexOf(".") + 1);
                if (promotion.c_2.equals("android")) {
                    // The referrer is added after an ampersand and, once URL-decoded, reads
                    // utm_source=crossPromotion&utm_campaign= followed by the campaign.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link + "&referrer=utm_source%3DcrossPromotion%26utm_campaign%3D" + campaign));
                    this.mActivity.startActivity(intent);
                } else if (promotion.c_2.equals("web")) {
                    Intent intent2 = new Intent(this.mActivity, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", link);
                    intent2.putExtras(bundle);
                    this.mActivity.startActivity(intent2);
                }
            } catch (Exception unused) {
            }
        }
    }

    public CrossPromotionListener getListener() {
        return this.listener;
    }

    /**
     * Returns a new empty list before init; otherwise returns the cached list as it is and starts
     * a fetch when that list is null or empty, so the caller can still receive null.
     */
    public ArrayList getPromotionList() {
        if (this.cache == null) {
            return new ArrayList();
        }
        ArrayList promotionList = this.cache.a;
        if (promotionList == null || promotionList.size() <= 0) {
            fetchPromotions(this.mActivity);
        }
        return promotionList;
    }
}
