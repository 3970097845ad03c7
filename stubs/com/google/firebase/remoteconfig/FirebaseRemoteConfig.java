package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config, which no registry serves. There is no server to fetch
 * from, so no value is ever activated and every key answers the default: false or "".
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing can be fetched here; reports that no new values were activated. */
    public boolean fetchAndActivate() {
        return false;
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
