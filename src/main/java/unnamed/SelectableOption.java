package unnamed;

/**
 * One choice of a radio list: its id, its label and whether it can be chosen.
 */
public final class SelectableOption {
    public final String id;
    public final String label;
    public final boolean enabled;

    public SelectableOption(String id, String label, boolean enabled) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
    }
}
