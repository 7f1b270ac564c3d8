package unnamed;

// Stand-in for Compose modifiers (a static holder): shapes, paddings and selectable rows; R8 merged the balance
// screen's payments notice here.
public final class LayoutModifiers {
    public static final Alignment RECTANGLE = Padding2.rectangleShape;

    /** PaddingValues(horizontal, vertical); the mask marks the defaulted side (1: horizontal, 2: vertical). */
    public static ListPadding paddingValues(int defaults, float value) {
        return (defaults & 1) != 0 ? new ListPadding(0.0F, value) : new ListPadding(value, 0.0F);
    }

    public static Modifier padding(Object modifier, float horizontal, float vertical) {
        return Modifier.kept(modifier, "padding", horizontal, vertical);
    }

    public static Modifier paddingAll(Object modifier, float all) {
        return Modifier.kept(modifier, "padding", all);
    }

    public static Modifier paddingOnly(Object modifier, float horizontal, float vertical, int defaults) {
        return Modifier.kept(modifier, "padding", horizontal, vertical);
    }

    public static Modifier selectable(Object modifier, boolean selected, boolean enabled, Object role, Object onClick) {
        return Modifiers.selectable(modifier, selected, enabled, role, onClick);
    }

    /** Modifier.size(DpSize). */
    public static Modifier sizeWith(Object modifier, Object size) {
        return Modifier.kept(modifier, "size", size);
    }

    /** The balance screen's payments notice: a card with Function3LambdaGroup kind 1's column (off, real, or real with the minimum). */
    public static void availabilityBadge(Boolean available, String minAmountMicroUsd, ComposerInterface composer, int changed) {
        composer.startNode("Card", null);
        UiNode.call(new Function3LambdaGroup(minAmountMicroUsd, available, (byte) 1), MaterialParts.COLUMN, composer, 0);
        composer.endGroup(true);
    }
}
