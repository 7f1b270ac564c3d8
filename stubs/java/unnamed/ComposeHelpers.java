/*
 * Both helpers forward their arguments to Composer2 and ResultUtils, unchanged.
 */
package unnamed;

// Stand-in for Compose's inline helpers under another holder name.
public final class ComposeHelpers {
    public static String groupedString(ComposerInterface composer, int key, int resId, ComposerInterface same, boolean unused) {
        return Composer2.groupString(composer, key, resId, same, unused);
    }

    public static void setKeyHash(int keyHash, ComposerInterface composer, Object setter, ComposerInterface same) {
        ResultUtils.set(setter, composer, keyHash);
    }
}
