package unnamed;

// Stand-in for Compose's painterResource: a placeholder painter naming the drawable (nothing is drawn).
public final class Resources2 {
    public static Object painterResource(int resId, int changed, ComposerInterface composer) {
        return new Alignment(composer.host.getResources().getResourceEntryName(resId));
    }
}
