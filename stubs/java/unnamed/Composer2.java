package unnamed;

// Stand-in for Compose's inline helpers (a static holder): the key-hash setter step and stringResource inside its own group.
public final class Composer2 {
    public static void setKeyHash(int keyHash, ComposerInterface composer, Object setter, ComposerInterface same) {
        ResultUtils.set(setter, composer, keyHash);
    }

    public static String groupString(ComposerInterface composer, int key, int resId, ComposerInterface same, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ResultUtils.stringResource(resId, composer);
        composer.endGroup(false);
        return text;
    }
}
