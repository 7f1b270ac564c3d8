package unnamed;

// Stand-in for Compose's SlotWriter over a flat slot table.
public final class SlotTableWriter {
    public final int[] groups;
    public final Object[] slots;

    public SlotTableWriter(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public int dataIndex(int group) {
        return groups[group * 5 + 4];
    }
}
