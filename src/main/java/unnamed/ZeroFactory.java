package unnamed;

/**
 * An R8-merged static holder: the app's small composables and the Compose values merged with them
 * (the start and top arrangements of rows and columns).
 */
public final class ZeroFactory {
    /** Arrangement.Start: a row's children from its start edge. */
    public static final ComposerKt4 rowStart = new ComposerKt4("Start");
    /** Arrangement.Top: a column's children from its top edge. */
    public static final ComposerKt4 columnTop = new ComposerKt4("Top");
}
