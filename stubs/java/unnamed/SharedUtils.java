package unnamed;

// Stand-in for an R8-merged static holder: Room's getColumnIndexOrThrow on a statement.
public final class SharedUtils {
    public static int columnIndex(Cursor statement, String name) {
        return statement.columnIndex(name);
    }

    private SharedUtils() {
    }
}
