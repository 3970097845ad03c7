package com.google.android;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the native-interstitial SDK's obfuscated config com.google.android.b, which no
 * registry serves: enabled flag, launches needed, close timer, pacing step, saved-config path and
 * the promoted apps, read from a JSON text and optionally saved to that path.
 */
public class b {
    public boolean a;
    public int a_3;
    public int b;
    public int c;
    public String d;
    public List a_4 = new ArrayList();

    public void a(String text, boolean save) {
        try {
            JSONObject json = new JSONObject(text);
            this.a = json.optBoolean("enable");
            this.a_3 = json.optInt("minLaunch");
            this.b = json.optInt("closeTimer");
            this.c = json.optInt("step");
            List apps = new ArrayList();
            JSONArray list = json.optJSONArray("apps");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject app = list.getJSONObject(i);
                com.google.android.a item = new com.google.android.a();
                item.packageName = app.optString("packageName");
                item.b = app.optString("downLoadUrl");
                item.c = app.optString("url");
                item.weight = app.optInt("weight");
                apps.add(item);
            }
            this.a_4 = apps;
        } catch (JSONException e) {
            return;
        }
        if (save) {
            try (FileWriter writer = new FileWriter(this.d)) {
                writer.write(text);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
