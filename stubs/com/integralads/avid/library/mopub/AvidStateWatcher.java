package com.integralads.avid.library.mopub;

/**
 * Stand-in for the AVID viewability library's app-state watcher (MoPub build), which no registry
 * serves: it keeps whether the screen is locked.
 */
public class AvidStateWatcher {
    public boolean screenLocked;

    public static void a(AvidStateWatcher watcher, boolean locked) {
        watcher.screenLocked = locked;
    }
}
