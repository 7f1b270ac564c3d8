package unnamed;

// Stand-in for Compose helpers under another holder name: node setters and string resources.
public final class UiHelpers {
    public static void set(Object setter, ComposerInterface composer, Object value) {
        ResultUtils.set(setter, composer, value);
    }

    /** The key hash step after the setters (nothing to apply here). */
    public static void endUpdate(ComposerInterface composer) {
    }

    public static String stringResource(int resId, ComposerInterface composer) {
        return ResultUtils.stringResource(resId, composer);
    }

    public static String formattedStringResource(int resId, Object[] args, ComposerInterface composer) {
        return ResultUtils.stringResourceFormatted(resId, args, composer);
    }

    public static String pluralStringResource(int resId, int count, Object[] args, ComposerInterface composer) {
        return ResultUtils.pluralStringResource(resId, count, args, composer);
    }
}
