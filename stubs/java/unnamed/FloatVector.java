package unnamed;

// Stand-in: Compose animation's AnimationVector1D (one float).
public final class FloatVector {
    public float value;

    public FloatVector(float value) {
        this.value = value;
    }

    public void set(int index, float value) {
        this.value = value;
    }
}
