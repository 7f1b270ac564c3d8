package unnamed;

// Stand-in: Compose runtime's ComposerChangeListWriter under a renamed name: the change list it
// writes to and whether it records an implicit root.
public final class ChangeRecorder {
    public ChangeList changeList = new ChangeList();
    public boolean implicitRoot = true;
}
