package com.plugins.lib.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's network helper (com.plugins.lib.base.NetWorkHelper), which no
 * registry serves. There is no network here: each request is logged and its callback reports
 * failure later on the main thread, as a failed request would.
 */
public final class NetWorkHelper {
    private static final String TAG = "NetWorkHelper";

    public interface Callback {
        void onFailure(String reason);
    }

    public static void makeHttpPostRequest(Context context, String url, JSONObject body, final Callback callback) {
        Log.i(TAG, "POST not sent (no network)");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("no network");
            }
        });
    }

    /** Stands for the SDK's text decoder; nothing is decoded here, the text is passed on as it is. */
    public static String log1(String text) {
        return text;
    }
}
