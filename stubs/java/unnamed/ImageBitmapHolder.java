package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's AndroidImageBitmap: holds the platform bitmap.
public final class ImageBitmapHolder {
    public final Bitmap bitmap;

    public ImageBitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
