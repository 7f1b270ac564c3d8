package unnamed;

// Stand-in: a renamed library singleton value.
public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();

    private EmptyObject() {
    }
}
