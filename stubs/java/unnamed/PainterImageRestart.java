package unnamed;

import kotlin.Unit;

// Stand-in for Icon's restart block.
public final class PainterImageRestart implements Function2Lambda {
    public final ImagePainter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    public PainterImageRestart(ImagePainter painter, String contentDescription, Modifier modifier, long tint, int changed, int defaults) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        PainterImage.draw(painter, contentDescription, modifier, tint, (Composer) composer, NodesExtensions.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
