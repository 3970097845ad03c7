package com.facebook.internal;

import android.app.Activity;

/**
 * Stand-in for the ad aggregator's obfuscated com.facebook.internal.mf, which no registry serves;
 * there is no ad network to set up, so init does nothing.
 */
public final class mf {
    public static void init(Activity activity) {
    }
}
