package com.adControler;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's front (com.adControler.FyAdControler), which no registry serves. No ad
 * network is reached: no banner is ever received, and an interstitial or "more games" request is
 * only counted and logged. Nothing in play waits for an ad.
 */
public final class FyAdControler {
    private static final String TAG = "FyAdControler";

    public static Activity mActivity;
    // Set when a banner loads; no banner is ever loaded here.
    public static boolean adReady;
    public static int interstitialRequests;
    public static int moreGamesRequests;

    public static void init(Activity activity, ViewGroup layout) {
        mActivity = activity;
    }

    public static void start() {
    }

    public static void showBannerBottom() {
    }

    public static boolean isBannerReceived() {
        return adReady;
    }

    public static void showInterstitialAd() {
        interstitialRequests++;
        Log.i(TAG, "interstitial requested (" + interstitialRequests + ")");
    }

    public static void moregames() {
        moreGamesRequests++;
        Log.i(TAG, "more games requested (" + moreGamesRequests + ")");
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
        mActivity = null;
    }
}
