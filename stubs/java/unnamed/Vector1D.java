package unnamed;

// Stand-in for Compose's AnimationVector1D as the converters read it (a field, not a getter).
public final class Vector1D {
    public final float value;

    public Vector1D(float value) {
        this.value = value;
    }
}
