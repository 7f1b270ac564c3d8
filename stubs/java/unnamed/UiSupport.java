package unnamed;

// Stand-in for Compose/Material pieces (an R8-merged static holder): scroll state and modifier, IconButton, and a comparison helper.
public final class UiSupport {
    public static MutableValue rememberScrollState(ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new MutableValue(0);
            composer.updateRememberedValue(value);
        }
        return (MutableValue) value;
    }

    /** verticalScroll: everything is composed, so the whole column is on the screen (kept, not scrolled). */
    public static Modifier verticalScroll(Object modifier, Object state, boolean enabled) {
        return Modifier.kept(modifier, "verticalScroll", state);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** IconButton: a tappable icon; its content gives the icon and its description. */
    public static void iconButton(int changed, Object content, Object onClick, ComposerInterface composer, Object modifier,
            Object colors, Object interactionSource, boolean disabled) {
        UiNode button = composer.startNode("IconButton", modifier);
        button.onClick = onClick;
        button.enabled = !disabled;
        UiNode.call(content, composer, 0);
        composer.endGroup(true);
    }
}
