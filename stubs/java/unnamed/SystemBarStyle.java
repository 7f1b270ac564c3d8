package unnamed;

// Stand-in for AndroidX SystemBarStyle.auto: scrims for dark and light backgrounds and the test for a dark background.
public final class SystemBarStyle extends ColorSetting {
    public SystemBarStyle(int darkScrim, int lightScrim, DispatchFunction detectDarkMode) {
        super(darkScrim, lightScrim, detectDarkMode);
    }
}
