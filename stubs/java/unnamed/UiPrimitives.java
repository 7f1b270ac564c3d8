/*
 * Turns text fields into screen nodes and forwards canvas and colour calls.
 */
package unnamed;

// Stand-in for Compose/Material pieces (an R8-merged static holder): Canvas, Color(argb) and OutlinedTextField.
public final class UiPrimitives {
    public static void canvas(Object modifier, Object onDraw, ComposerInterface composer, int changed) {
        BoxedInt.Canvas(modifier, onDraw, composer, changed);
    }

    public static long colorFromArgb(long argb) {
        return ColorValue.fromArgb((int) argb);
    }

    /** OutlinedTextField: shows its value, takes typed text through the change handler; label and supporting text are composed in it. */
    public static void outlinedTextField(String value, Object onValueChange, Object modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object supportingText, boolean isError, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
            Object shape, ComposerInterface composer, int changed, int changed1, int defaults) {
        // Style, icons, keyboard settings, visual transformation and line limits are ignored,
        // unlike Material's field, which applies them.
        textField("OutlinedTextField", value, onValueChange, modifier, enabled, label, placeholder, supportingText, isError, composer);
    }

    static void textField(String kind, String value, Object onValueChange, Object modifier, boolean enabled, Object label,
            Object placeholder, Object supportingText, boolean isError, ComposerInterface composer) {
        UiNode field = composer.startNode(kind, modifier);
        field.value = value;
        field.onValueChange = onValueChange;
        field.enabled = enabled;
        if (isError) {
            field.role = "error";
        }
        for (Object part : new Object[] {label, value == null || value.isEmpty() ? placeholder : null, supportingText}) {
            if (part != null) {
                UiNode.call(part, composer, 0);
            }
        }
        composer.endGroup(true);
    }
}
