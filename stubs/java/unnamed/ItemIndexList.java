package unnamed;

// Stand-in for Compose's state record reading (readable): a pinned item list's current record.
public final class ItemIndexList {
    /** A record holding the list. */
    public static final class Record {
        public final ItemList list = new ItemList();
    }

    public static Record readRecord(Object record) {
        return (Record) record;
    }
}
