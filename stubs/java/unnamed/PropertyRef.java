package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

// Stand-in for a Kotlin bound property reference (kind 11: the text context menu's data()).
public final class PropertyRef extends PropertyReference0Impl {
    public final byte kind;

    public PropertyRef(int flags, Object receiver, Class owner, String name, String signature, int arity, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((DeferredValue) getBoundReceiver()).data();
    }
}
