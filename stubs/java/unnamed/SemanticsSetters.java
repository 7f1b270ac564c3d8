package unnamed;

// Stand-in: Compose's SemanticsPropertiesKt under another renamed holder: its delegated-property
// metadata (not read here) and the getTextLayoutResult action setter.
public final class SemanticsSetters {
    public static final TypedSource[] properties = new TypedSource[0];
    public static final Key GET_TEXT_LAYOUT_RESULT = new Key("GetTextLayoutResult");

    private SemanticsSetters() {
    }

    public static void setTextLayoutAction(Dispatcher2 receiver, Object action) {
        receiver.set(GET_TEXT_LAYOUT_RESULT, action);
    }
}
