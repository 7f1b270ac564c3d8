package unnamed;

// Stand-in: kotlin.jvm.internal.Ref.IntRef (R8 name): f is its value.
public final class cf2 {
    public int f;
}
