package unnamed;

// Stand-in: a renamed library float holder (a progress or delay value).
public final class Progress {
    public float value;

    public Progress(float value) {
        this.value = value;
    }

    public float floatValue() {
        return value;
    }

    public void setFloatValue(float value) {
        this.value = value;
    }
}
