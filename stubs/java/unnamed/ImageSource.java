package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's ImageBitmap and the painter painterResource gives (named alike by R8): a platform bitmap, or the drawable a painter names.
public final class ImageSource implements ImagePainter {
    public final Bitmap bitmap;
    public final int resId;

    public ImageSource(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** A bitmap's size, else unspecified (a drawable painter is not measured here). */
    @Override
    public long intrinsicSize() {
        if (bitmap == null) {
            return 9205357640488583168L;
        }
        return (long) Float.floatToRawIntBits(bitmap.getWidth()) << 32 | Float.floatToRawIntBits(bitmap.getHeight()) & 0xffffffffL;
    }
}
