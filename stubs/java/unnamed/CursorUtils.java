package unnamed;

// Stand-in for an R8-merged static holder: Room's getColumnIndexOrThrow on a statement.
public final class CursorUtils {
    public static int getColumnIndex(Cursor statement, String name) {
        return statement.columnIndex(name);
    }

    public static int columnIndex(Cursor statement, String name) {
        return statement.columnIndex(name);
    }

    private CursorUtils() {
    }
}
