package unnamed;

// Stand-in: kotlin.jvm.internal.Ref.ObjectRef (R8 name): f is its value.
public final class ef2 {
    public Object f;
}
