package unnamed;

// Stand-in for Compose's SnapshotMutableState: a state with its mutation policy.
public interface PolicyState {
    PolicyKind getPolicy();
}
