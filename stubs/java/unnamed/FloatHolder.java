package unnamed;

// Stand-in: kotlin.jvm.internal.Ref.FloatRef (a captured mutable float) under a renamed name.
public final class FloatHolder {
    public float value;
}
