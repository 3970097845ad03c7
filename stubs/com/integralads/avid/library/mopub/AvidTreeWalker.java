package com.integralads.avid.library.mopub;

/**
 * Stand-in for the AVID viewability library's view-tree walker (MoPub build), which no registry
 * serves. No ad views are measured here, so a walk does nothing.
 */
public class AvidTreeWalker {
    private static final AvidTreeWalker INSTANCE = new AvidTreeWalker();

    public static AvidTreeWalker getInstance() {
        return INSTANCE;
    }

    public static void a(AvidTreeWalker walker) {
    }
}
