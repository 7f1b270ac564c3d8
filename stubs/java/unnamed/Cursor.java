package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Stand-in for androidx.sqlite's SQLiteStatement: binds are kept until the first step, which runs
 * a row-returning statement as a query and any other statement once.
 */
public final class Cursor implements AutoCloseable {
    private final SQLiteDatabase db;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private android.database.Cursor rows;
    private boolean executed;

    Cursor(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    private void set(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindText(int index, String value) {
        set(index, value);
    }

    public void bindString(int index, String value) {
        set(index, value);
    }

    public void bind(int index, String value) {
        set(index, value);
    }

    public void bindLong(int index, long value) {
        set(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        set(index, value);
    }

    public void bindNull(int index) {
        set(index, null);
    }

    private void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) value);
            } else {
                // Any other stored value is cast to String; the bind methods store only String,
                // Long, byte[] or null.
                program.bindString(i + 1, (String) value);
            }
        }
    }

    private boolean returnsRows() {
        int type = DatabaseUtils.getSqlStatementType(sql);
        return type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA;
    }

    private android.database.Cursor rows() {
        if (rows == null) {
            // Binds are read only here, when the query first runs; binds made after that never
            // reach this cursor.
            rows = db.rawQueryWithFactory((database, driver, table, query) -> {
                bindTo(query);
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return rows;
    }

    public boolean step() {
        if (returnsRows()) {
            return rows().moveToNext();
        }
        // A non-row statement runs only on the first step; every later step returns false without
        // running it again.
        if (!executed) {
            executed = true;
            try (SQLiteStatement statement = db.compileStatement(sql)) {
                bindTo(statement);
                statement.execute();
            }
        }
        return false;
    }

    public boolean moveToNext() {
        return step();
    }

    public boolean next() {
        return step();
    }

    public void execute() {
        step();
    }

    /** The column's index, as Room's getColumnIndexOrThrow finds it (a name may come back quoted). */
    public int columnIndex(String name) {
        for (int i = 0; i < getColumnCount(); i++) {
            String column = getColumnName(i);
            if (name.equals(column) || ("`" + name + "`").equals(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist");
    }

    public int getColumnCount() {
        return rows().getColumnCount();
    }

    public String getColumnName(int index) {
        return rows().getColumnName(index);
    }

    public String getText(int index) {
        return rows.getString(index);
    }

    public String getString(int index) {
        return rows.getString(index);
    }

    public long getLong(int index) {
        return rows.getLong(index);
    }

    public byte[] getBlob(int index) {
        return rows.getBlob(index);
    }

    public boolean isNull(int index) {
        return rows.isNull(index);
    }

    @Override
    public void close() {
        if (rows != null) {
            rows.close();
        }
    }
}
