package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Compose foundation's SelectionRegistrarImpl: the registered selectables (in
// registration order; nothing is laid out to sort them by) and each one's subselection by id.
public final class SelectionRegistrar {
    public final List<Selectable> selectables = new ArrayList<>();
    private final Map<Long, Selection> subselections = new LinkedHashMap<>();

    public ArrayList sort(Object containerCoordinates) {
        return new ArrayList<>(selectables);
    }

    public Map<Long, Selection> getSubselections() {
        return subselections;
    }
}
