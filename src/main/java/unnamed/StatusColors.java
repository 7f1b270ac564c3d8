package unnamed;

/** The subscription card's status dot colours: active and expired. */
public final class StatusColors {
    public final long activeColor;
    public final long expiredColor;

    public StatusColors(long activeColor, long expiredColor) {
        this.activeColor = activeColor;
        this.expiredColor = expiredColor;
    }
}
