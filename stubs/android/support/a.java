package android.support;

/**
 * Stand-in for the cross-promotion SDK's obfuscated entry class android.support.a, which no
 * registry serves: one promoted app (package, link, link type "android" or "web", launch count).
 */
public class a {
    public String packageName;
    public String b_3;
    public String c_2;
    public int f;
}
