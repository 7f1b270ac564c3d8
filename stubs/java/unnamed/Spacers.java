package unnamed;

// Stand-in for Compose's Spacer (an empty box; its modifier may still draw or carry semantics).
public final class Spacers {
    public static void spacer(ComposerInterface composer, Object modifier) {
        composer.leaf("Spacer", modifier);
    }
}
