/*
 * Base for building window insets. It captures the bounding and visible rects of an existing
 * insets holder for each type. setInsets collects pending inset values per type bit, and
 * applyPendingInsets passes them to subclass hooks. Types are the single bits from 1 to 512,
 * placed in slots by InsetTypes.indexOf, and these ten bits match the ten entries of each per-type
 * array.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsHelper {
    /**
     * Null until setInsets is first called; applyPendingInsets does nothing while it is null.
     */
    public InsetValues[] pendingInsets;
    public final Rect[][] boundingRects = new Rect[10][];
    public final Rect[][] visibleRects = new Rect[10][];
    public final InsetsHolder insets;

    public WindowInsetsHelper() {
        this(new InsetsHolder());
    }

    public WindowInsetsHelper(InsetsHolder insets) {
        this.insets = insets;
        captureRects(insets);
    }

    public final void applyPendingInsets() {
        InsetValues[] pending = this.pendingInsets;
        if (pending != null) {
            // Slots 0 and 1 are read directly. When either is unset, it falls back to the holder's
            // current insets of type 1 or 2 respectively, and the pair goes to a single
            // applyCombinedInsets call.
            InsetValues first = pending[0];
            InsetValues second = pending[1];
            InsetsHolder holder = this.insets;
            InsetValues secondOrCurrent = second == null ? holder.impl.getInsets(2) : second;
            applyCombinedInsets(InsetValues.combine(first == null ? holder.impl.getInsets(1) : first, secondOrCurrent));
            // Types 16, 32 and 64 are applied only when set explicitly, and their hooks do nothing
            // unless overridden.
            InsetValues type16 = this.pendingInsets[InsetTypes.indexOf(16)];
            if (type16 != null) {
                applyType16Insets(type16);
            }
            InsetValues type32 = this.pendingInsets[InsetTypes.indexOf(32)];
            if (type32 != null) {
                applyType32Insets(type32);
            }
            InsetValues type64 = this.pendingInsets[InsetTypes.indexOf(64)];
            if (type64 != null) {
                applyType64Insets(type64);
            }
        }
    }

    public abstract InsetsHolder build();

    public void captureRects(InsetsHolder holder) {
        // Walks every type bit from 1 to 512
        for (int type = 1; type <= 512; type <<= 1) {
            List list = holder.impl.getRects(type);
            int index = InsetTypes.indexOf(type);
            Rect[] rects = (Rect[]) list.toArray(new Rect[list.size()]);
            boundingRects[index] = rects;
            // Type 8 records no visible rects, so its visibleRects slot stays null.
            if (type != 8) {
                List list1 = holder.impl.getVisibleRects(type);
                Rect[] rects1 = (Rect[]) list1.toArray(new Rect[list1.size()]);
                visibleRects[index] = rects1;
            }
        }
    }

    /**
     * Stores one value in the slot of every bit set in typeMask; for example, mask 3 fills the
     * slots for types 1 and 2, and bits above 512 are ignored.
     */
    public void setInsets(int typeMask, InsetValues values) {
        if (pendingInsets == null) {
            pendingInsets = new InsetValues[10];
        }
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                pendingInsets[InsetTypes.indexOf(type)] = values;
            }
        }
    }

    public void applyType32Insets(InsetValues values) {}

    public abstract void applyOtherInsets(InsetValues values);

    public void applyType16Insets(InsetValues values) {}

    public abstract void applyCombinedInsets(InsetValues values);

    public void applyType64Insets(InsetValues values) {}
}
