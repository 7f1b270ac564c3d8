package unnamed;

/**
 * An R8-merged static holder: the app's small composables and the Compose values merged with them
 * (the start and top arrangements of rows and columns).
 */
public final class ZeroFactory {
    /** Arrangement.Start: a row's children from its start edge. */
    public static final ComposerKt4 rowStart = new ComposerKt4("Start");
    /** Arrangement.Top: a column's children from its top edge. */
    public static final ComposerKt4 columnTop = new ComposerKt4("Top");

    /** The app's card (the same composable as SubscriptionPolicy2.card). */
    public static void card(Object modifier, Object onClick, long color, boolean outlined, Object content, ComposerInterface composer, int changed,
            int defaults) {
        SubscriptionPolicy2.card(modifier, onClick, color, outlined, content, composer, changed, defaults);
    }

    /** Material's Text (the same composable as TextRenderer.drawText). */
    public static void statusLabel(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, ComposerInterface composer, int changed,
            int changed1, int defaults) {
        TextRenderer.drawText(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    /** A section's title (the same composable as SubscriptionPolicy2.sectionLabel). */
    public static void sectionTitle(String text, Object modifier, ComposerInterface composer, int changed, int defaults) {
        SubscriptionPolicy2.sectionLabel(text, modifier, composer, changed, defaults);
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Object modifier, long color, Object shape) {
        return SubscriptionPolicy2.background(modifier, color, shape);
    }

    /** Compose's Matrix.setFrom: the platform 3x3 matrix from the 4x4 values (R8 merged here). */
    public static void setValues(android.graphics.Matrix target, float[] values) {
        target.setValues(new float[]{values[0], values[4], values[12], values[1], values[5], values[13], values[3], values[7], values[15]});
    }

    /** Icon's default size (24 dp square), R8 merged here. */
    public static final Object defaultValue = "24.dp x 24.dp";

    /** A failure card with its retry, and the connection settings' DNS/MTU panel (ScreenParts draws them). */
    public static void failureCard(ZeroArgFunction onRetry, ProbeFailure failure, ComposerInterface composer, int changed) {
        ScreenParts.failureCard(onRetry, failure, composer, changed);
    }

    public static void settingsPanel(ConnectionSettings settings, DispatchFunction onChange, ComposerInterface composer, int changed) {
        ScreenParts.settingsPanel(settings, onChange, composer, changed);
    }
}
