package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose pieces (an R8-merged static holder): the platform bitmap of an image, the safe-drawing insets and Button.
public final class KeccakConstants {
    public static final Alignment SAFE_DRAWING = new Alignment("WindowInsets.safeDrawing");

    public static Bitmap asAndroidBitmap(ImageBitmapHolder image) {
        return image.bitmap;
    }

    public static Modifier windowInsetsPadding(Object modifier, Object insets) {
        return Modifier.kept(modifier, "windowInsetsPadding", insets);
    }

    /** Button: tappable while enabled; its content (a row) gives its label. */
    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, ComposerInterface composer, int changed, int defaults) {
        UiNode button = composer.startNode("Button", modifier);
        button.onClick = onClick;
        button.enabled = enabled;
        UiNode.call(content, MaterialParts.ROW_CONTENT, composer, 0);
        composer.endGroup(true);
    }
}
