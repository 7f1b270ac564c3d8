package unnamed;

// Stand-in for Material 3's design tokens and layout defaults (a static holder).
public final class DesignTokens {
    public static final ComposerKt4 ARRANGEMENT_START = new ComposerKt4("Start");
    public static final ComposerKt4 ARRANGEMENT_TOP = new ComposerKt4("Top");
    public static final ColorKey SELECTED_ICON = new ColorKey(p -> p.primary);
    public static final ColorKey SELECTED_TEXT = new ColorKey(p -> p.onSurface);
    public static final ColorKey SELECTED_INDICATOR = new ColorKey(p -> p.primaryContainer);
    public static final ColorKey UNSELECTED_ICON = new ColorKey(p -> p.onSurfaceVariant);
    public static final ColorKey UNSELECTED_TEXT = new ColorKey(p -> p.onSurfaceVariant);
}
