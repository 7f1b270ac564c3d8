package unnamed;

// Stand-in for Compose's SlotReader position: the current group's start and end, the reader index.
public final class SlotReader {
    public int start;
    public int end;
    public int index;

    public void skipGroupToEnd() {
        start = end;
        index = end;
    }
}
