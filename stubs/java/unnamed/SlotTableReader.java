package unnamed;

// Stand-in for Compose's SlotReader over a flat slot table (groups as int records, slots as objects).
public final class SlotTableReader {
    public final int[] groups;
    public final Object[] slots;

    public SlotTableReader(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public Object node(int group) {
        return isNode(group) ? slots[groups[group * 5 + 4]] : null;
    }
}
