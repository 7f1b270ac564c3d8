package unnamed;

// Stand-in for Compose helpers (an R8-merged static holder): Canvas, colour luminance and infinite transitions;
// and Dagger's null check on a provided value.
public final class BoxedInt {
    /** A drawing surface: the draw block is kept, not run. */
    public static void Canvas(Object modifier, Object onDraw, ComposerInterface composer, int changed) {
        composer.leaf("Canvas", Modifier.kept(modifier, "drawBehind", onDraw));
    }

    public static float luminance(long color) {
        return ColorValue.luminance(color);
    }

    public static long fromArgb(int argb) {
        return ColorValue.fromArgb(argb);
    }

    public static InfiniteTransition rememberInfiniteTransition(int defaults, ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new InfiniteTransition("InfiniteTransition");
            composer.updateRememberedValue(value);
        }
        return (InfiniteTransition) value;
    }

    /** An infinitely repeating value: without frames it stays at its initial value. */
    public static TransitionValue animateFloat(InfiniteTransition transition, float initial, float target, Object spec, String label,
            ComposerInterface composer, int changed, int defaults) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new MutableValue(initial);
            composer.updateRememberedValue(value);
        }
        return (TransitionValue) value;
    }

    public static int compositeKeyHash(ComposerInterface composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    /** Dagger's check on a value a module provides: null fails at once. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Compose's checkScrollableContainerConstraints: a scrolling axis must not be measured with infinite room. */
    public static void checkScrollableConstraints(long constraints, Orientation orientation) {
        if (orientation == Orientation.Vertical ? Constraints.maxHeight(constraints) == 0xffff : Constraints.maxWidth(constraints) == 0xffff) {
            throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints");
        }
    }

    /** Observes the lifecycle while composed: its events go to the handler (LifecycleEventEffect). */
    public static void observeLifecycle(androidx.lifecycle.Lifecycle lifecycle, DispatchFunction onEvent, ComposerInterface composer, int changed) {
        Modifiers.disposableEffect(lifecycle, new DispatchFunction() {
            @Override
            public Object invoke(Object scope) {
                androidx.lifecycle.LifecycleEventObserver observer = (owner, event) -> onEvent.invoke(event);
                lifecycle.addObserver(observer);
                return (ZeroArgFunction) () -> {
                    lifecycle.removeObserver(observer);
                    return kotlin.Unit.INSTANCE;
                };
            }
        }, composer);
    }

    /** A lazy list item composed under its key (its content from the provider). */
    public static void skippableItem(MeasuredItemProvider provider, Object saveableStateHolder, int index, Object key, ComposerInterface composer,
            int changed) {
        composer.startMovableGroup(-1, key);
        if (provider.itemContent != null) {
            UiNode.call(provider.itemContent, index, composer, 0);
        }
        composer.endGroup(false);
    }

    /** OutlinedTextField under another holder name. */
    public static void textField(String value, Object onValueChange, Object modifier, boolean enabled, Object textStyle, Object label,
            Object placeholder, Object leadingIcon, Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, ComposerInterface composer,
            int changed, int changed1, int defaults) {
        UiPrimitives.outlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, composer, changed,
                changed1, defaults);
    }
}
