package unnamed;

// Stand-in for androidx.collection's emptyIntList() (R8 merged under this name).
public final class TouchDragActiveController {
    public static final IntList emptyIntList = new IntList(0);
}
