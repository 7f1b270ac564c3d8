package unnamed;

import java.util.Map;

// Stand-in for Compose foundation's SelectionManager as the text context menu reads it: the
// current selection, the registrar and the container's coordinates. Nothing is laid out, so no
// coordinates are set unless the caller sets them.
public final class SelectionManager {
    public final SelectionRegistrar registrar = new SelectionRegistrar();
    public Selection selection;
    public Object containerCoordinates;

    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    public boolean isNonEmptySelection() {
        return selection != null && selection.start != null && selection.end != null
                && selection.start.offset != selection.end.offset;
    }

    public Object requireContainerCoordinates() {
        if (containerCoordinates == null) {
            throw new IllegalStateException("null coordinates");
        }
        return containerCoordinates;
    }

    /** Selects every registered text whole. */
    public void selectAll() {
        Map<Long, Selection> subselections = registrar.getSubselections();
        subselections.clear();
        Selection first = null;
        for (Selectable selectable : registrar.selectables) {
            Selection whole = Selection.text(new Selection.Anchor(0), new Selection.Anchor(selectable.getText().text.length()));
            subselections.put(selectable.selectableId, whole);
            first = first == null ? whole : first;
        }
        selection = first;
    }

    /** The selected text, kept as what was copied (the stand-in host has no clipboard). */
    public String copiedText;

    public void copy() {
        StringBuilder text = new StringBuilder();
        for (Selectable selectable : registrar.selectables) {
            Selection part = registrar.getSubselections().get(selectable.selectableId);
            if (part != null) {
                String whole = selectable.getText().text;
                text.append(whole, Math.min(part.start.offset, part.end.offset), Math.max(part.start.offset, part.end.offset));
            }
        }
        copiedText = text.toString();
    }
}
