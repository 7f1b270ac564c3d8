/*
 * Padding and fill are only recorded, not laid out; selectable writes its values onto the node.
 */
package unnamed;

// Stand-in for Compose modifiers and effects (an R8-merged static holder): selection and padding modifiers, LaunchedEffect, DisposableEffect, rememberCoroutineScope.
public final class Modifiers {
    /** Modifier.selectable: a tappable row that reads as selected or not. */
    public static Modifier selectable(Object modifier, boolean selected, boolean enabled, Object role, Object onClick) {
        return Modifier.use(modifier, node -> {
            node.onClick = onClick;
            node.selected = selected;
            node.enabled = enabled;
            // A null role becomes the text "null", where Compose sets no role.
            node.role = String.valueOf(role);
        });
    }

    public static ChannelFactory padding(Object modifier, float all) {
        return ChannelFactory.of(paddingAll(modifier, all));
    }

    public static Modifier paddingAll(Object modifier, float all) {
        return Modifier.kept(modifier, "padding", all);
    }

    public static Modifier paddingSymmetric(Object modifier, float horizontal, float vertical, int defaults) {
        return Modifier.kept(modifier, "padding", horizontal, vertical);
    }

    public static Modifier paddingEach(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return Modifier.kept(modifier, "padding", start, top, end, bottom);
    }

    /** fillMaxSize().padding(paddingValues). */
    public static Modifier fillAll(Object modifier, Object padding) {
        return Modifier.kept(modifier, "fillMaxSize+padding", padding);
    }

    public static void effect(Object block, ComposerInterface composer, Object key) {
        EffectJob.launched(block, composer, key);
    }

    public static void disposableEffect(Object key, Object block, ComposerInterface composer) {
        EffectJob.disposable(block, composer, key);
    }

    public static kotlinx.coroutines.CoroutineScope rememberScope(ComposerInterface composer) {
        return EffectJob.rememberScope(composer);
    }
}
