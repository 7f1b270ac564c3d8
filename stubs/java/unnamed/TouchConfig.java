package unnamed;

// Stand-in for Compose's ViewConfiguration: touch slop and timeouts of the host.
public final class TouchConfig {
    public final float touchSlop;
    public final long longPressTimeoutMillis;

    public TouchConfig(float touchSlop, long longPressTimeoutMillis) {
        this.touchSlop = touchSlop;
        this.longPressTimeoutMillis = longPressTimeoutMillis;
    }
}
