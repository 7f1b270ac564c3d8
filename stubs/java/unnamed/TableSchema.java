package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** Stand-in for Room's TableInfo: a table's columns, foreign keys and indexes, as expected or as read. */
public final class TableSchema {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads a table's shape from the database's pragmas, as Room's TableInfo.read does. */
    public static TableSchema read(Database database, String table) {
        Map<String, ColumnSchema> columns = new LinkedHashMap<>();
        try (Cursor cursor = database.prepare("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.step()) {
                String name = cursor.getText(cursor.columnIndex("name"));
                columns.put(name, new ColumnSchema(name, cursor.getText(cursor.columnIndex("type")),
                        cursor.getLong(cursor.columnIndex("notnull")) != 0, (int) cursor.getLong(cursor.columnIndex("pk")),
                        cursor.isNull(cursor.columnIndex("dflt_value")) ? null : cursor.getText(cursor.columnIndex("dflt_value")), 2));
            }
        }
        Map<Long, String[]> keys = new TreeMap<>();
        Map<Long, List<String>[]> keyColumns = new TreeMap<>();
        try (Cursor cursor = database.prepare("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (cursor.step()) {
                long id = cursor.getLong(cursor.columnIndex("id"));
                keys.put(id, new String[] {cursor.getText(cursor.columnIndex("table")),
                        cursor.getText(cursor.columnIndex("on_delete")), cursor.getText(cursor.columnIndex("on_update"))});
                List<String>[] pair = keyColumns.computeIfAbsent(id, k -> new List[] {new ArrayList<>(), new ArrayList<>()});
                pair[0].add(cursor.getText(cursor.columnIndex("from")));
                pair[1].add(cursor.getText(cursor.columnIndex("to")));
            }
        }
        Set<ForeignKeySchema> foreignKeys = new LinkedHashSet<>();
        for (Map.Entry<Long, String[]> key : keys.entrySet()) {
            String[] info = key.getValue();
            List<String>[] pair = keyColumns.get(key.getKey());
            foreignKeys.add(new ForeignKeySchema(info[0], info[1], info[2], pair[0], pair[1]));
        }
        List<String[]> indexNames = new ArrayList<>();
        try (Cursor cursor = database.prepare("PRAGMA index_list(`" + table + "`)")) {
            while (cursor.step()) {
                if ("c".equals(cursor.getText(cursor.columnIndex("origin")))) {
                    indexNames.add(new String[] {cursor.getText(cursor.columnIndex("name")),
                            String.valueOf(cursor.getLong(cursor.columnIndex("unique")))});
                }
            }
        }
        Set<IndexSchema> indices = new LinkedHashSet<>();
        for (String[] index : indexNames) {
            List<String> indexColumns = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            try (Cursor cursor = database.prepare("PRAGMA index_xinfo(`" + index[0] + "`)")) {
                while (cursor.step()) {
                    // Only rows whose key flag is set are kept, in row order, while Room's read
                    // skips rows with a negative cid and orders columns by seqno.
                    if (cursor.getLong(cursor.columnIndex("key")) != 0) {
                        indexColumns.add(cursor.getText(cursor.columnIndex("name")));
                        orders.add(cursor.getLong(cursor.columnIndex("desc")) != 0 ? "DESC" : "ASC");
                    }
                }
            }
            indices.add(new IndexSchema(index[0], indexColumns, orders, !"0".equals(index[1])));
        }
        return new TableSchema(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableSchema)) {
            return false;
        }
        TableSchema that = (TableSchema) other;
        return name.equals(that.name) && columns.equals(that.columns) && foreignKeys.equals(that.foreignKeys)
                && (indices == null || that.indices == null || indices.equals(that.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
