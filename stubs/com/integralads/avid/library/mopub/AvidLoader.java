package com.integralads.avid.library.mopub;

import android.content.Context;

/**
 * Stand-in for the AVID viewability library's loader (MoPub build), which no registry serves. No
 * measurement script is fetched or retried here: d (online) and e (offline) do nothing.
 */
public class AvidLoader {
    private final Context context;

    public AvidLoader(Context context) {
        this.context = context;
    }

    public static Context c(AvidLoader loader) {
        return loader.context;
    }

    public static void d(AvidLoader loader) {
    }

    public static void e(AvidLoader loader) {
    }
}
