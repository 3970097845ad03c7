package android.support;

/**
 * Stand-in for the cross-promotion SDK's obfuscated settings android.support.j, which no registry
 * serves: it keeps the storage root and the value handed over with b(String).
 */
public class j {
    private static String root;
    private static String value;

    public static void a(String path) {
        root = path;
    }

    public static String b() {
        return value;
    }

    public static void b(String text) {
        value = text;
    }
}
