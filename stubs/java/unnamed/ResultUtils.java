package unnamed;

import android.content.res.Resources;

// Stand-in for Compose helpers (an R8-merged static holder): Updater.set onto the current node, and string resources read from the app's resources;
// also kotlin's Result.throwOnFailure and Room's TableInfo.read.
public final class ResultUtils {
    /** Applies a node setter (measure policy, locals, key hash, modifier) to the node being built. */
    public static void set(Object setter, ComposerInterface composer, Object value) {
        UiNode.call(setter, composer.currentNode(), value);
    }

    public static void setProperty(Object setter, ComposerInterface composer, Object value) {
        set(setter, composer, value);
    }

    public static void provideLocal(Object setter, ComposerInterface composer, Object value) {
        set(setter, composer, value);
    }

    public static void updateNode(Object setter, ComposerInterface composer, Object value) {
        set(setter, composer, value);
    }

    public static void update(Object setter, ComposerInterface composer, Object value) {
        set(setter, composer, value);
    }

    /** The key hash step after the setters: the key hash is kept with the group, nothing else to apply. */
    public static void finishKeyHash(ComposerInterface composer) {
    }

    public static void updateKeyHash(ComposerInterface composer) {
    }

    public static void finishProviders(ComposerInterface composer) {
    }

    public static void finishNodeInit(ComposerInterface composer) {
    }

    static Resources resources(ComposerInterface composer) {
        return composer.host.getResources();
    }

    public static String stringResource(int resId, ComposerInterface composer) {
        return resources(composer).getString(resId);
    }

    public static String stringRes(int resId, ComposerInterface composer) {
        return stringResource(resId, composer);
    }

    public static String stringResourceFormatted(int resId, Object[] args, ComposerInterface composer) {
        return resources(composer).getString(resId, args);
    }

    public static String stringResFormatted(int resId, Object[] args, ComposerInterface composer) {
        return stringResourceFormatted(resId, args, composer);
    }

    public static String formattedStringResource(int resId, Object[] args, ComposerInterface composer) {
        return stringResourceFormatted(resId, args, composer);
    }

    public static String getString(int resId, Object[] args, ComposerInterface composer) {
        return stringResourceFormatted(resId, args, composer);
    }

    public static String pluralStringResource(int resId, int count, Object[] args, ComposerInterface composer) {
        return resources(composer).getQuantityString(resId, count, args);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Room's TableInfo.read: the table's shape as the database reports it. */
    public static TableSchema readTableInfo(Database database, String table) {
        return TableSchema.read(database, table);
    }

    /** The lazy measure's snapshot handling: no thread snapshot here; the non-observable one reads without an observer. */
    public static Snapshot currentSnapshot() {
        return null;
    }

    public static Snapshot makeCurrentNonObservable(Snapshot previous) {
        return new Snapshot(null);
    }

    public static void restoreNonObservable(Snapshot previous, Snapshot nonObservable, DispatchFunction readObserver) {
    }
}
