/*
 * Holds the arguments of one surface call so the composer can run it again later. invoke ignores
 * its second argument and instead passes the stored change flags, with the lowest bit set, through
 * ComposeFlags.updateChangedFlags before calling CoroutineUtils.surface.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes the surface composable with the captured arguments.
public final class DrawLambda implements Function2<Object, Object, Object> {
    public final ZeroArgFunction onClick;
    public final ChannelFactory modifier;
    public final ShapeSpec shape;
    public final long containerColor;
    public final long contentColor;
    public final StrokeSpec border;
    public final Listener2 content;
    /**
     * Change flags of the original call, reused on every restart rather than taken from invoke's
     * argument.
     */
    public final int changed;

    public DrawLambda(ZeroArgFunction onClick, ChannelFactory modifier, ShapeSpec shape, long containerColor, long contentColor, StrokeSpec border, Listener2 content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.border = border;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerInterface composerImpl = (ComposerInterface) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced on before the update, for example stored flags of 4 become 5.
        int i = ComposeFlags.updateChangedFlags(this.changed | 1);
        CoroutineUtils.surface(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.border, this.content, composerImpl, i);
        return Unit.INSTANCE;
    }
}
