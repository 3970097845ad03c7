/*
 * Static entry points for a banner: loadBanner hands the activity, layout, flag and ready listener
 * to h.a and then calls mf.init, and each other method, including the lifecycle hooks, forwards to
 * one no-argument static method of h.
 */
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.internal.mf;

public class AdBannerManager {
    public static void loadBanner(Activity activity, RelativeLayout relativeLayout, boolean z, AdReadyListener adReadyListener) {
        com.facebook.internal.h.a(activity, relativeLayout, z, adReadyListener);
        mf.init(activity);
    }

    public static void clearBanner() {
        com.facebook.internal.h.p();
    }

    public static void start() {
        com.facebook.internal.h.e();
    }

    public static void onStart() {
        com.facebook.internal.h.h();
    }

    public static void onResume() {
        com.facebook.internal.h.j();
    }

    public static void onPause() {
        com.facebook.internal.h.k();
    }

    public static void onStop() {
        com.facebook.internal.h.i();
    }

    public static void onDestroy() {
        com.facebook.internal.h.l();
    }

    public static void requestAd(String str) {
        // requestAd always passes false as the second argument of h.a.
        com.facebook.internal.h.a(str, false);
    }
}
