package unnamed;

import java.util.Collections;

// Stand-in: Compose's SemanticsPropertiesKt under a renamed holder: its delegated-property metadata
// arrays (not read here) and the setters that write a semantics property on a receiver.
public final class Constants {
    public static final TypedSource[] properties = new TypedSource[6];
    public static final TypedSource[] lifecycles = new TypedSource[12];

    private Constants() {
    }

    /** contentDescription = description */
    public static void setDescription(Dispatcher2 receiver, String description) {
        receiver.set(SemanticsKeys.DEFAULT_KEY, Collections.singletonList(description));
    }

    /** stateDescription = value */
    public static void setValue(Dispatcher2 receiver, String value) {
        receiver.set(Settings.STATE, value);
    }

    /** liveRegion = Polite */
    public static void register(Dispatcher2 receiver) {
        setFlag(receiver, 0);
    }

    /** liveRegion = mode */
    public static void setFlag(Dispatcher2 receiver, int mode) {
        receiver.set(Settings.LIVE_REGION, mode);
    }

    /** role = role */
    public static void setMode(Dispatcher2 receiver, int role) {
        receiver.set(Settings.ROLE, role);
    }
}
