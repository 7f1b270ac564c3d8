package unnamed;

// Stand-in for a two-value animation state the converters read either half of (its primary and secondary value).
public final class ValueSnapshot {
    public final Object primary;
    public final Object secondary;

    public ValueSnapshot(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
