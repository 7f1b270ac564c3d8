package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's ImageBitmap and the painter painterResource gives (named alike by R8): a platform bitmap, or the drawable a painter names.
public final class ImageSource {
    public final Bitmap bitmap;
    public final int resId;

    public ImageSource(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }
}
