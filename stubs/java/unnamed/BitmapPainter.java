package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's BitmapPainter: holds the bitmap (painters are placeholders, nothing is drawn).
public final class BitmapPainter {
    public final Bitmap bitmap;

    public BitmapPainter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
