package unnamed;

// Stand-in: Compose runtime's ChangeList (recorded slot-table changes) under a renamed name.
public final class ChangeList {
}
