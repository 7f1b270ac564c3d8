package unnamed;

import java.util.List;

/**
 * A radio list: its options, whether the list is locked (nothing can be chosen), and the chosen id.
 */
public final class OptionListState {
    public final List<SelectableOption> options;
    public final boolean locked;
    public final String selectedId;

    public OptionListState(List<SelectableOption> options, boolean locked, String selectedId) {
        this.options = options;
        this.locked = locked;
        this.selectedId = selectedId;
    }
}
