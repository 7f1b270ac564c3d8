package unnamed;

// Stand-in for a Compose font option value class (font style or synthesis) as the span code types it.
public final class StyleRef {
    public final int value;

    public StyleRef(int value) {
        this.value = value;
    }
}
