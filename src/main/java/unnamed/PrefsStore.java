/*
 * Wraps one private SharedPreferences file and the single editor made for it at construction. put
 * only stages an int in that editor and apply writes every staged value at once. get reads the
 * stored file, so a value put but not yet applied is not returned by get.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer values in a named SharedPreferences file; puts are kept until apply.
 */
public class PrefsStore {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public PrefsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public int get(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public void put(String key, int value) {
        this.editor.putInt(key, value);
    }

    public void apply() {
        this.editor.apply();
    }
}
