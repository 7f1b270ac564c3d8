package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for androidx.sqlite's SQLiteConnection, over an android.database.sqlite database. */
public final class Database implements AutoCloseable {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor prepare(String sql) {
        return new Cursor(db, sql);
    }

    public Cursor rawQuery(String sql) {
        return prepare(sql);
    }

    public Cursor query(String sql) {
        return prepare(sql);
    }

    @Override
    public void close() {
        db.close();
    }
}
