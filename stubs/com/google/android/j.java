package com.google.android;

/**
 * Stand-in for the native-interstitial SDK's obfuscated paths com.google.android.j, which no
 * registry serves: the download folder, and the file there that holds a given url.
 */
public class j {
    private static String dir;

    public static void a_3(String path) {
        dir = path;
    }

    public static String a() {
        return dir;
    }

    public static String b(String url) {
        return dir + "/" + Integer.toHexString(url.hashCode());
    }
}
