package unnamed;

// Stand-in for a Compose font option value class (font style or synthesis) as the span code types it.
public final class WidthRef {
    public final int value;

    public WidthRef(int value) {
        this.value = value;
    }
}
