package unnamed;

// Stand-in: kotlin.Pair as the home screen's status line names its two values (label, colour).
public final class StatusRow {
    public final Object label;
    public final Object color;

    public StatusRow(Object label, Object color) {
        this.label = label;
        this.color = color;
    }
}
