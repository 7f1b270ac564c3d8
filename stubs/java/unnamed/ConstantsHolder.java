package unnamed;

// Stand-in for a static holder R8 left behind: the graph reads its field only to load the class.
public final class ConstantsHolder {
    public static int count;

    private ConstantsHolder() {
    }
}
