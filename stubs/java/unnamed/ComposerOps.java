package unnamed;

// Stand-in for Compose's change list operations (RemoveCurrentGroup).
public final class ComposerOps {
    public static final Object REMOVE_CURRENT_GROUP = "RemoveCurrentGroup";
}
