/*
 * Composable lambda that draws a themed content block. When the composer says to run, it resolves
 * the header and body text styles from the theme, provides the header style as a local and renders
 * a remembered TransitionContent built from the stored content lambdas, listener, body style and
 * the two colors. Otherwise it skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransitionFunction implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, Object> leadingContent;
    public final Listener2 listener;
    public final Function2<Object, Object, Object> trailingContent;
    public final long startColor;
    public final long endColor;

    public TransitionFunction(Function2<Object, Object, Object> leadingContent, Listener2 listener, Function2<Object, Object, Object> trailingContent, long startColor, long endColor) {
        this.leadingContent = leadingContent;
        this.listener = listener;
        this.trailingContent = trailingContent;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and obj2 the changed bit flags passed in by the caller.
        int changed = ((Number) obj2).intValue();
        // shouldExecute receives bit 0 of changed and whether bits 0 and 1 differ from 2; when it
        // returns false, skipToGroupEnd keeps the previous output.
        if (((ComposerInterface) obj).shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyle headerStyle = LocalTheme.resolve(TypographyToken.HEADER, (ComposerInterface) obj);
            TextStyle bodyStyle = LocalTheme.resolve(TypographyToken.BODY, (ComposerInterface) obj);
            StyleProvision provided = TextRenderer.INSTANCE.provide(headerStyle);
            // The body style and both colors are captured inside TransitionContent, while the
            // header style reaches the content only through the provided local.
            AbstractSource.provideLocal(provided, CancellableContinuations.rememberLambda(969655473, new TransitionContent(this.leadingContent, this.listener, this.trailingContent, bodyStyle, this.startColor, this.endColor), (ComposerInterface) obj), (ComposerInterface) obj, 56);
        } else {
            ((ComposerInterface) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
