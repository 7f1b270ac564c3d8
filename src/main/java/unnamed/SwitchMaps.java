package unnamed;

/** The case numbers the top-up row switches on, by ConversionKind and ConversionReason ordinal. */
public final class SwitchMaps {
    public static final int[] ACTION_CASES = {1, 2, 3, 4};
    public static final int[] REASON_CASES = {1, 2, 3, 4, 5};

    private SwitchMaps() {
    }
}
