package unnamed;

import android.graphics.Color;

// Stand-in for AndroidX EdgeToEdge's defaults: the navigation bar scrims and the implementation chosen once per process.
public final class SystemBarDefaults {
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static final int lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static EdgeToEdgeImpl impl;
}
