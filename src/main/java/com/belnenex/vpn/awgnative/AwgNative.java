/*
 * Process-wide singleton over the native tunnel functions that loads the library lazily and at
 * most once. turnOn and version load it on demand. The other calls never load it: while it is
 * absent they return -1, return null or do nothing, so their results are only meaningful after a
 * load has succeeded.
 */
package com.belnenex.vpn.awgnative;

/**
 * Thin JNI bridge to libwg-go.so.
 *
 * If the library is unavailable, loadLibrary throws UnsatisfiedLinkError.
 */
public final class AwgNative {
    public static final AwgNative INSTANCE = new AwgNative();
    public static final String LIBRARY_NAME = "wg-go";
    public static final int INVALID_HANDLE = -1;

    /**
     * Volatile so that unsynchronized readers see the flag once ensureLoaded sets it.
     */
    private static volatile boolean loaded = false;

    private AwgNative() {}

    public final synchronized void ensureLoaded() {
        if (loaded) return;
        // If loading throws, loaded stays false and the next call tries to load again.
        System.loadLibrary(LIBRARY_NAME);
        loaded = true;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /** Starts the tunnel and returns its handle. */
    public final int turnOn(String interfaceName, int tunFd, String settings) {
        ensureLoaded();
        return awgTurnOn(interfaceName, tunFd, settings);
    }

    public final void turnOff(int handle) {
        // Negative handles, including INVALID_HANDLE, are ignored.
        if (!loaded || handle < 0) return;
        awgTurnOff(handle);
    }

    public final int socketV4(int handle) {
        return loaded ? awgGetSocketV4(handle) : INVALID_HANDLE;
    }

    public final int socketV6(int handle) {
        return loaded ? awgGetSocketV6(handle) : INVALID_HANDLE;
    }

    public final String config(int handle) {
        return loaded ? awgGetConfig(handle) : null;
    }

    public final String version() {
        ensureLoaded();
        String v = awgVersion();
        // A null native result is reported as unknown.
        return v != null ? v : "unknown";
    }

    // ---- JNI ----

    private static final native int awgTurnOn(String ifName, int tunFd, String settings);
    private static final native void awgTurnOff(int handle);
    private static final native int awgGetSocketV4(int handle);
    private static final native int awgGetSocketV6(int handle);
    private static final native String awgGetConfig(int handle);
    private static final native String awgVersion();
}
