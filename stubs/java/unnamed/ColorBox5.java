package unnamed;

// Stand-in for Compose's animateColorAsState: the colour takes each new target at once.
public final class ColorBox5 {
    public static StateFlow animateColorAsState(long target, Object spec, String label, ComposerInterface composer, int changed,
            int defaults) {
        return Animations.targetState(new ColorValue(target), composer);
    }
}
