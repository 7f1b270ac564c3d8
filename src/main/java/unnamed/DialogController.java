package unnamed;

/**
 * Shows a dialog for a payload and closes it: the payload shown (null: none).
 */
public final class DialogController {
    public final MutableValue shown = new MutableValue(null);

    public void show(DialogPayload payload) {
        shown.setValue(payload);
    }

    public void dismiss(DialogPayload payload) {
        if (shown.getValue() == payload) {
            shown.setValue(null);
        }
    }
}
