package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.RepeatMode;

/**
 * An R8-merged static holder: the app's small composables (auto-sized text, status badge, section label,
 * icon tile, card) and the Compose calls merged with them (tween, repeat, clickable, background).
 */
public final class SubscriptionPolicy2 {
    /** tween(duration, delay, easing); the mask marks defaulted arguments (2: no delay, 4: default easing). */
    public static Object tween(int durationMillis, int defaults, Object easing) {
        androidx.compose.animation.core.Easing curve = easing instanceof androidx.compose.animation.core.Easing
                ? (androidx.compose.animation.core.Easing) easing : androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
        return AnimationSpecKt.tween(durationMillis, 0, curve);
    }

    /** infiniteRepeatable(spec) restarting from the start each time. */
    public static Object repeatForever(Object spec, int defaults) {
        // Compose's infiniteRepeatable takes its start offset as a value class, which Java reaches under the
        // compiled name; offset 0 is no delay.
        try {
            return AnimationSpecKt.class.getMethod("infiniteRepeatable-9IiC70o", androidx.compose.animation.core.DurationBasedAnimationSpec.class,
                    RepeatMode.class, long.class).invoke(null, spec, RepeatMode.Restart, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Modifier.clickable: taps run the handler while enabled. */
    public static Modifier clickable(Object modifier, boolean enabled, Object label, Object role, Object onClick, int defaults) {
        return Modifier.use(modifier, node -> {
            node.onClick = onClick;
            node.enabled = enabled;
        });
    }

    public static Modifier background(Object modifier, long color, Object shape) {
        return Modifier.kept(modifier, "background", new ColorValue(color), shape);
    }

    public static Modifier backgroundBrush(BrushHolder brush) {
        return Modifier.kept(ColorBox.INSTANCE, "background", brush);
    }

    /** Text that shrinks to fit down to its minimum size; the screen shows the text. */
    public static void autoText(String text, Object style, Object modifier, long minFontSize, Object maxFontSize,
            ComposerInterface composer, int changed, int defaults) {
        TextRenderer.emit(text, modifier, composer);
    }

    /** A status badge: its label (the short label is what narrow layouts show instead). */
    public static void badge(String label, Object modifier, long containerColor, long contentColor, ColorValue dotColor,
            String shortLabel, ComposerInterface composer, int changed, int defaults) {
        UiNode node = TextRenderer.emit(label, modifier, composer);
        node.role = "Badge";
    }

    /** A section's small title. */
    public static void sectionLabel(String text, Object modifier, ComposerInterface composer, int changed, int defaults) {
        TextRenderer.emit(text, modifier, composer).heading = true;
    }

    /** A decorative icon on a tinted tile. */
    public static void iconTile(int icon, Object modifier, int size, ComposerInterface composer, int changed, int defaults) {
        composer.leaf("Icon", modifier);
    }

    /** A card: clickable when given a click handler; its content is a column. */
    public static void card(Object modifier, Object onClick, long color, boolean outlined, Object content, ComposerInterface composer,
            int changed, int defaults) {
        UiNode card = composer.startNode("Card", onClick != null ? clickable(modifier, true, null, null, onClick, 0) : modifier);
        card.role = "Card";
        UiNode.call(content, MaterialParts.COLUMN, composer, 6);
        composer.endGroup(true);
    }
}
