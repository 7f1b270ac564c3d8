package unnamed;

/**
 * A confirming dialog's state (the password dialog of account deletion): whether it is shown, whether
 * its request runs (visible: the field and confirm button are disabled), and the last error.
 */
public final class DialogState {
    /** The dialog closed. */
    public static final DialogState HIDDEN = new DialogState(false, false, null);

    public final boolean shown;
    public final boolean visible;
    public final TextSource error;

    public DialogState(boolean shown, boolean visible, TextSource error) {
        this.shown = shown;
        this.visible = visible;
        this.error = error;
    }

    /** An open dialog, its request running or not. */
    public DialogState(boolean visible, TextSource error) {
        this(true, visible, error);
    }

    /** An open dialog as its callers make it by mask: 2 with its request running, 3 freshly opened. */
    public DialogState(TextSource error, int mask) {
        this(true, mask == 2, error);
    }
}
