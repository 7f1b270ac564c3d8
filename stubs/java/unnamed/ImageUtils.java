package unnamed;

// Stand-in for Compose's painterResource under another holder name: a painter naming the drawable (nothing is drawn).
public final class ImageUtils {
    public static ImageSource painterResource(int resId, int changed, ComposerInterface composer) {
        return new ImageSource(null, resId);
    }
}
