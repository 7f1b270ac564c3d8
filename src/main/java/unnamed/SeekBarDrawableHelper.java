/*
 * Manages a seek bar's tick marks. loadFromAttributes reads the thumb, the tick-mark drawable, and
 * its tint mode and tint list from styled attributes. applyTickMarkTint puts the stored tint on
 * the drawable, and drawTickMarks paints one tick per step across the bar. The has-flags decide
 * whether tinting happens at all, so a tint takes effect only once loadFromAttributes has read it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.belnenex.vpn.R;

public final class SeekBarDrawableHelper extends AbstractSeekBarHelper {
    public final SeekBarView seekBar;
    public Drawable tickMark;

    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTickMarkTintList = false;
    public boolean hasTickMarkTintMode = false;

    public SeekBarDrawableHelper(SeekBarView seekBar) {
        super(seekBar, (byte) 1);
        this.seekBar = seekBar;
    }

    public final void applyTickMarkTint() {
        if (tickMark != null && (hasTickMarkTintList || hasTickMarkTintMode)) {
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource; the mutated instance replaces the field.
            Drawable drawable = tickMark.mutate();
            tickMark = drawable;
            if (hasTickMarkTintList) {
                drawable.setTintList(tickMarkTintList);
            }
            if (hasTickMarkTintMode) {
                tickMark.setTintMode(tickMarkTintMode);
            }
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            SeekBarView seekBar = this.seekBar;
            int max = seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = tickMark.getIntrinsicWidth();
                int intrinsicHeight = tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1, giving 2 by 2 bounds
                // centred on the origin.
                int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                tickMark.setBounds(-i, -i2, i, i2);
                // Spacing is a float split over max steps, with max + 1 ticks drawn. For example,
                // a 500 px bar with 20 px padding on each side and max 4 gives 115 px, with ticks
                // at x 20, 135, 250, 365 and 480, all at half the height.
                float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleRes) {
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        SeekBarView seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] iArr = StyleableAttrs.ATTRS;
        ComponentHolder2 obtainStyled = ComponentHolder2.obtainStyled(context, attrs, iArr, R.attr.seekBarStyle);
        ViewCompatHelper.applyStyleable(seekBar, seekBar.getContext(), iArr, attrs, (TypedArray) obtainStyled.secondary, R.attr.seekBarStyle);

        Drawable drawable = obtainStyled.getCachedDrawable(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }
        Drawable drawable2 = obtainStyled.getDrawable(1);
        // The old tick mark's callback is cleared so it no longer invalidates this view.
        Drawable drawable3 = tickMark;
        if (drawable3 != null) {
            drawable3.setCallback(null);
        }
        tickMark = drawable2;
        if (drawable2 != null) {
            drawable2.setCallback(seekBar);
            drawable2.setLayoutDirection(seekBar.getLayoutDirection());
            if (drawable2.isStateful()) {
                drawable2.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }

        seekBar.invalidate();
        // The tint is read after the drawable is set up, so the applyTickMarkTint call above still
        // uses the earlier flags; the final call after recycle applies what was just read.
        if (((TypedArray) obtainStyled.secondary).hasValue(3)) {
            PorterDuff.Mode mode = tickMarkTintMode;
            tickMarkTintMode = TintModeParser.parseTintMode(((TypedArray) obtainStyled.secondary).getInt(3, -1), mode);
            hasTickMarkTintMode = true;
        }
        if (((TypedArray) obtainStyled.secondary).hasValue(2)) {
            tickMarkTintList = obtainStyled.getColorStateList(2);
            hasTickMarkTintList = true;
        }
        obtainStyled.recycle();
        applyTickMarkTint();
    }
}
