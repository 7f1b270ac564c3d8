package unnamed;

/**
 * A screen's main button: its label (a string resource) and whether it can be pressed.
 */
public final class ButtonSpec {
    public final int labelRes;
    public final boolean enabled;

    public ButtonSpec(int labelRes, boolean enabled) {
        this.labelRes = labelRes;
        this.enabled = enabled;
    }
}
