package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's asAndroidBitmap.
public final class BitmapConversions {
    public static Bitmap asAndroidBitmap(ImageSource image) {
        // Throws on a null bitmap, where Compose checks the image type.
        if (image.bitmap == null) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return image.bitmap;
    }
}
