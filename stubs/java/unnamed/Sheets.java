/*
 * Shows the sheet's content only while its state is not Hidden; unlike Material 3's
 * ModalBottomSheet, shape, colors, elevation, scrim, drag handle and insets are ignored.
 */
package unnamed;

// Stand-in for Material 3's ModalBottomSheet: while shown its content is on the screen; back dismisses it.
public final class Sheets {
    /** rememberModalBottomSheetState(skipPartiallyExpanded): the mask marks defaulted arguments. */
    public static SheetState rememberSheetState(int changed, int defaults, ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new SheetState((changed & 6) != 0 && (defaults & 1) == 0);
            composer.updateRememberedValue(value);
        }
        return (SheetState) value;
    }

    public static void modalSheet(Object onDismissRequest, Object modifier, Object sheetState, float maxWidth, boolean gesturesEnabled,
            Object shape, long containerColor, long contentColor, long tonalElevation, Object scrimColor, Object dragHandle,
            Object windowInsets, Object content, ComposerInterface composer, int changed, int defaults) {
        if (((SheetState) sheetState).anchoredState.currentValue.getValue() == SheetValue.Hidden) {
            return;
        }
        composer.host.addBackHandler((kotlin.jvm.functions.Function0<Object>) () -> {
            UiNode.call(onDismissRequest);
            return true;
        });
        composer.startNode("Sheet", modifier);
        UiNode.call(content, MaterialParts.COLUMN, composer, 0);
        composer.endGroup(true);
    }
}
