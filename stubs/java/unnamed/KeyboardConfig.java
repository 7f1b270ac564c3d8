package unnamed;

// Stand-in for Compose's KeyboardOptions (capitalization, keyboard type, IME action): kept for the field.
public final class KeyboardConfig {
    public final int capitalization;
    public final int keyboardType;
    public final int imeAction;

    public KeyboardConfig(int capitalization, int keyboardType, int imeAction) {
        this.capitalization = capitalization;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
