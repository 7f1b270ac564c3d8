package unnamed;

// Stand-in for Material's ButtonColors: a button's container and content colours (kept, not drawn).
public final class ButtonTint {
    public final long containerColor;
    public final long contentColor;

    public ButtonTint(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
