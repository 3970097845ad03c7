package com.google.android;

import android.app.Activity;

import com.plugins.lib.base.NetWorkHelper;

import unnamed.InterstitialManager;

/**
 * Stand-in for the native-interstitial SDK's obfuscated request callback com.google.android.e,
 * which no registry serves. Requests only fail here; a failure lets the manager ask again.
 */
public class e implements NetWorkHelper.Callback {
    public e(Activity activity) {
    }

    @Override
    public void onFailure(String reason) {
        InterstitialManager.clearRequested();
    }
}
