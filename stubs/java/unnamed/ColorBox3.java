package unnamed;

// Stand-in for Compose's Box pieces (a static holder): the box measure policy and the empty Box.
public final class ColorBox3 {
    public static BoxMeasurePolicy rememberBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy("Box", alignment, propagateMinConstraints);
    }

    public static void Box(Object modifier, ComposerInterface composer, int changed) {
        composer.leaf("Box", modifier);
    }
}
