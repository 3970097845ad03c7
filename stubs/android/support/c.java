package android.support;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the cross-promotion SDK's obfuscated cache android.support.c, which no registry
 * serves. It keeps the promoted entries in memory only.
 */
public class c {
    public ArrayList a = new ArrayList();

    public c(Context context) {
    }

    /** Brings the list up to date with stored entries; this stand-in stores nothing elsewhere. */
    public void a() {
    }

    /** Stores an entry, replacing the one with the same package. */
    public void a(a entry) {
        for (int i = 0; i < this.a.size(); i++) {
            if (entry.packageName.equals(((a) this.a.get(i)).packageName)) {
                this.a.set(i, entry);
                return;
            }
        }
        this.a.add(entry);
    }
}
