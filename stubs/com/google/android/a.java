package com.google.android;

/**
 * Stand-in for the native-interstitial SDK's obfuscated entry class com.google.android.a, which
 * no registry serves: one promoted app (package, store link, file url, weight of its pick).
 */
public class a {
    public String packageName;
    public String b;
    public String c;
    public int weight;
}
