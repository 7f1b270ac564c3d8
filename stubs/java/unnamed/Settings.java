package unnamed;

// Stand-in for Compose's SemanticsProperties keys (a static holder): role, the toggle state, state
// description, live region, traversal index and test tag.
public final class Settings {
    public static final Key ROLE = new Key("Role");
    public static final Key flagKey = new Key("ToggleableState");
    public static final Key STATE = new Key("StateDescription");
    public static final Key LIVE_REGION = new Key("LiveRegion");
    public static final Key KEY = new Key("TraversalIndex");
    public static final Key PRIMARY = new Key("TestTag");
}
