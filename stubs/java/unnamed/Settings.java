package unnamed;

// Stand-in for Compose's SemanticsProperties keys (a static holder): role and the toggle state.
public final class Settings {
    public static final Key ROLE = new Key("Role");
    public static final Key flagKey = new Key("ToggleableState");
}
