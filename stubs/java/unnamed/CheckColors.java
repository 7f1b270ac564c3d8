package unnamed;

// Stand-in for Material 3's CheckboxColors (checked, unchecked and their disabled forms).
public final class CheckColors {
    public final long checked;
    public final long unchecked;
    public final long disabledChecked;
    public final long disabledUnchecked;

    public CheckColors(long checked, long unchecked, long disabledChecked, long disabledUnchecked) {
        this.checked = checked;
        this.unchecked = unchecked;
        this.disabledChecked = disabledChecked;
        this.disabledUnchecked = disabledUnchecked;
    }
}
