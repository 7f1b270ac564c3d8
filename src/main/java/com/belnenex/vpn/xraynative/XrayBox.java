package com.belnenex.vpn.xraynative;

/**
 * JNI bridge to the native xraybox library.
 */
public final class XrayBox {
    public static final XrayBox INSTANCE = new XrayBox();
    private XrayBox() {}

    public static final native String nativeStart(String configJson);
    /** Stop the running Xray instance. */
    public static final native void nativeStop();
    public static final native boolean nativeRunning();
    public static final native String nativeVersion();

    static {
        // Runs on first use of the class. If the library cannot be loaded, class initialization
        // fails and no native method can be called.
        System.loadLibrary("xraybox");
    }
}
