/*
 * Forwards each DrawingOps call to the Android Canvas in the canvas field, which starts as
 * CanvasDefaults.emptyCanvas until something assigns another canvas. Points and sizes arrive
 * packed in a long, with the first value in the high 32 bits and the second in the low 32 bits,
 * and each call unpacks them. Calls to save, saveLayer and restore must pair up on the same
 * canvas, because the matrix and clip changes below live on that canvas's save stack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

/**
 * An [DrawingOps] implementation backed by the Android framework's
 * [Canvas](android.graphics.Canvas).
 */
public final class AndroidCanvasDrawer implements DrawingOps {
    /**
     * drawImageRect reuses both rectangles so that it does not allocate on every call. They are
     * created together on first use, so checking srcRect alone is enough.
     */
    public Rect srcRect;
    public Rect dstRect;
    public Canvas canvas = CanvasDefaults.emptyCanvas;

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void saveLayer(Event2 bounds, PaintHolder paint) {
        this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, (Paint) paint.paint, 31);
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    @Override
    public final void concatMatrix(float[] matrix) {
        // An empty array leaves the canvas transform unchanged instead of building a Matrix from
        // no values.
        if (!AbstractSource.isEmptyArray(matrix)) {
            Matrix canvasMatrix = new Matrix();
            ZeroFactory.setValues(canvasMatrix, matrix);
            this.canvas.concat(canvasMatrix);
        }
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // A clipOp of 0 removes the rectangle from the clip; any other value intersects the clip
        // with it.
        this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void clipPath(PathWrapper path) {
        Canvas canvas = this.canvas;
        if (!(path instanceof PathWrapper)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.clipPath(path.androidPath, Region.Op.INTERSECT);
    }

    @Override
    public final void drawLine(long p1, long p2, PaintHolder paint) {
        // Each point unpacks as x from the raw float bits in the high 32 bits and y from the raw
        // float bits in the low 32 bits.
        this.canvas.drawLine(
            Float.intBitsToFloat((int) (p1 >> 32)), 
            Float.intBitsToFloat((int) (p1 & 0xffffffffL)), 
            Float.intBitsToFloat((int) (p2 >> 32)), 
            Float.intBitsToFloat((int) (p2 & 0xffffffffL)), 
            (Paint) paint.paint
        );
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paint) {
        // useCenter is false, so the arc is drawn as an open curve rather than a wedge to the
        // oval's center.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, (Paint) paint.paint);
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PaintHolder paint) {
        this.canvas.drawRect(left, top, right, bottom, ConduitIds.toPaint(paint));
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHolder paint) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, (Paint) paint.paint);
    }

    @Override
    public final void drawCircle(float radius, long center, PaintHolder paint) {
        this.canvas.drawCircle(
            Float.intBitsToFloat((int) (center >> 32)), 
            Float.intBitsToFloat((int) (center & 0xffffffffL)), 
            radius, 
            (Paint) paint.paint
        );
    }

    @Override
    public final void drawImage(ImageSource image, PaintHolder paint) {
        // The bitmap's top-left corner lands at the canvas origin, so any placement must come from
        // an earlier translate or concatMatrix.
        this.canvas.drawBitmap(BitmapConversions.asAndroidBitmap(image), 0.0F, 0.0F, (Paint) paint.paint);
    }

    @Override
    public final void drawImageRect(ImageSource image, long srcOffset, long srcSize, long dstSize, PaintHolder paint) {
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }

        Canvas canvas = this.canvas;
        Bitmap bitmap = BitmapConversions.asAndroidBitmap(image);
        Rect src = this.srcRect;
        // Offsets and sizes are whole pixels, read as ints. A srcOffset of (10, 20) with a srcSize
        // of (30, 40) gives the source rectangle left 10, top 20, right 40, bottom 60.
        int left = src.left = (int) (srcOffset >> 32);
        int top = src.top = (int) (srcOffset & 0xffffffffL);
        src.right = left + (int) (srcSize >> 32);
        src.bottom = top + (int) (srcSize & 0xffffffffL);
        Rect dst = this.dstRect;
        // The destination is always anchored at the origin, so only its size varies: a dstSize of
        // (100, 50) fills 0,0 to 100,50.
        dst.left = 0;
        dst.top = 0;
        dst.right = (int) (dstSize >> 32);
        dst.bottom = (int) (dstSize & 0xffffffffL);
        canvas.drawBitmap(bitmap, src, dst, (Paint) paint.paint);
    }

    @Override
    public final void drawPath(PathWrapper path, PaintHolder paint) {
        Canvas canvas = this.canvas;
        if (!(path instanceof PathWrapper)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.drawPath(path.androidPath, ConduitIds.toPaint(paint));
    }

    @Override
    public final void disableZ() {
        SharedUtils.setZEnabled(this.canvas, false);
    }

    @Override
    public final void enableZ() {
        SharedUtils.setZEnabled(this.canvas, true);
    }
}
