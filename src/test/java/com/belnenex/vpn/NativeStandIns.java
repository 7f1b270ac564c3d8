package com.belnenex.vpn;

import android.content.Context;

import java.io.File;

/** Host step for tests and the start: shows the app the built native stand-ins as its native libraries. */
public final class NativeStandIns {
    private NativeStandIns() {
    }

    /**
     * Robolectric leaves nativeLibraryDir unset; the app looks there for libbox.so and libxraybox.so, so it
     * is pointed at the directory on java.library.path that holds them (target/native).
     */
    public static void install(Context context) {
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            if (new File(dir, "libxraybox.so").isFile()) {
                context.getApplicationInfo().nativeLibraryDir = dir;
                return;
            }
        }
        throw new IllegalStateException("the native stand-ins are not on java.library.path; build them with mvn generate-resources");
    }
}
