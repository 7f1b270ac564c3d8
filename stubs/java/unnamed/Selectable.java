package unnamed;

// Stand-in for Compose foundation's Selectable (MultiWidgetSelectionDelegate): a piece of
// selectable text under its id.
public class Selectable {
    public long selectableId;
    public ComposingText text;

    public ComposingText getText() {
        return text;
    }
}
