package unnamed;

// Stand-in: kotlin.jvm.internal.Ref.ObjectRef (a captured mutable local) under a renamed name.
public final class ObjectHolder {
    public Object value;
}
