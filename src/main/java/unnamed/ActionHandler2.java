/*
 * Single-method callback whose kind selects what convert does with the argument and the one stored
 * target. Each kind casts both to the types it expects, so a mismatched pairing fails with
 * ClassCastException. Every kind returns Unit except kind 3, which returns a Boolean saying
 * whether the key event was handled.
 */
package unnamed;

import kotlin.Unit;
import android.view.KeyEvent;

public final class ActionHandler2 implements DispatchFunction {
    public final byte kind;

    public final Object target;

    @Override
    public final Object convert(Object obj) {
        byte i = this.kind;
        boolean z = false;
        Unit unit = UnitResult.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DataHolder.place((DataHolder) obj, (MeasuredItem) obj2, 0, 0);
                return unit;
            case 1:
                ((CancellableCall) obj2).cancel();
                return unit;
            case 2:
                ((Completer) obj2).complete(unit);
                return unit;
            case 3:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                SelectionManager selection = (SelectionManager) obj2;
                // Only an event that the default key mapping turns into COPY copies the selection
                // and is reported as handled.
                if (KeyMappings.DEFAULT.map(keyEvent) == KeyCommand.COPY) {
                    selection.copy();
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                Throwable it2 = (Throwable) obj;
                CoroutineScopeHolder holder = (CoroutineScopeHolder) obj2;
                Completer pending = holder.pending;
                if (pending != null) {
                    pending.completeExceptionally(it2);
                }
                // pending is cleared even when it was already null, so a later throwable cannot
                // complete the same completer twice.
                holder.pending = null;
                return unit;
            default:
                float[] fArr = ((MatrixValues) obj).values;
                LayoutElement element = (LayoutElement) obj2;
                // The matrix values reach the owner only while the element is attached.
                if (element.isAttached() != false) {
                    JvmClassUtil.ownerOf(element).onTransformChanged(element, fArr);
                }
                return unit;
        }
    }

    public ActionHandler2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
