package com.google.android;

import android.util.Log;

import java.util.List;

/**
 * Stand-in for the native-interstitial SDK's obfuscated downloader com.google.android.c, which no
 * registry serves. There is no network here: the files asked for are only logged.
 */
public class c {
    public void a(String dir, List urls) {
        Log.i("NativeInterstitial", urls.size() + " downloads to " + dir + " not fetched (no network)");
    }
}
