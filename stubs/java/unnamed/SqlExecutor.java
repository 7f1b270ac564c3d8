package unnamed;

/**
 * Stand-in for Room's SQLite.execSQL, EntityInsertAdapter and EntityDeleteOrUpdateAdapter: an
 * adapter gives its statement and binds one entity to it. R8 merged kotlinx.coroutines'
 * CoroutineScope.isActive into the holder.
 */
public abstract class SqlExecutor {

    public static boolean isActive(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    public static int updateChangedFlags(int flags) {
        return NodesExtensions.updateChangedFlags(flags);
    }

    /** A value shown as text that copies itself when tapped (an app composable, merged in here). */
    public static void copyable(String text, CopyAction copy, ComposerInterface composer, int changed) {
        UiNode node = TextRenderer.emit(text, null, composer);
        node.onClick = copy.onCopy(text, composer);
    }

    /** Runs one statement and drops any rows it returns. */
    public static void execute(Database database, String sql) {
        try (Cursor statement = database.prepare(sql)) {
            statement.step();
        }
    }

    /** Binds the values in order from index 1: null, text, a number or flag as a long, or a blob. */
    protected static void bindValues(Cursor statement, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                statement.bindBlob(i + 1, (byte[]) value);
            } else {
                statement.bindText(i + 1, (String) value);
            }
        }
    }

    protected abstract String createQuery();

    protected abstract void bind(Cursor statement, Object entity);

    public final void insert(Database database, Object entity) {
        update(database, entity);
    }

    public final void update(Database database, Object entity) {
        if (entity == null) {
            return;
        }
        try (Cursor statement = database.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        }
    }

    public final void write(Database database, Iterable entities) {
        if (entities == null) {
            return;
        }
        for (Object entity : entities) {
            insert(database, entity);
        }
    }
}
