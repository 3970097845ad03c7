package com.facebook.internal;

import android.app.Activity;
import android.widget.RelativeLayout;

import unnamed.AdReadyListener;

/**
 * Stand-in for the ad aggregator's obfuscated banner class com.facebook.internal.h, which no
 * registry serves. No ad network is reached: a banner load reports failure, and the lifecycle
 * calls do nothing.
 */
public final class h {
    public static void a(Activity activity, RelativeLayout layout, boolean top, AdReadyListener listener) {
        if (listener != null) {
            listener.adLoadFailed();
        }
    }

    public static void a(String placement, boolean show) {
    }

    public static void p() {
    }

    public static void e() {
    }

    public static void h() {
    }

    public static void j() {
    }

    public static void k() {
    }

    public static void i() {
    }

    public static void l() {
    }
}
