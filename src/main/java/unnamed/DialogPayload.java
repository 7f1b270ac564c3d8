package unnamed;

/**
 * What a dialog was opened for (handed back when it closes).
 */
public final class DialogPayload {
    public final Object value;

    public DialogPayload(Object value) {
        this.value = value;
    }
}
