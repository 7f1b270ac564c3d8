package unnamed;

// Stand-in for Compose helpers (a static holder): collectAsState and Image.
public final class ColorBox4 {
    /** A flow's latest value as state: starts at the flow's current value, collected on the main dispatcher while in the composition. */
    public static MutableValue collectAsState(Object flow, ComposerInterface composer) {
        return EffectJob.collect(flow, composer);
    }

    /** An image: a placeholder node carrying the description (the painter is not drawn). */
    public static void Image(Object painter, Object modifier, String contentDescription, Object alignment, float alpha,
            ComposerInterface composer, int changed) {
        composer.leaf("Image", modifier).description = contentDescription;
    }
}
