package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Mutable holder whose fields all start as null or false.
 */
public final class ReusableSlot {
    public Object value;
    public Function2<Object, Object, Object> updater;
    public Composer composition;
    public boolean isDirty;
    public boolean isEnabled;
    public PolicyState owner;
    public SpringSpec animationSpec;
    public boolean isPending;
    /** Whether reusable content is active (ReusableContentHost); inactive content is deactivated. */
    public final MutableValue active = new MutableValue(Boolean.TRUE);
}
