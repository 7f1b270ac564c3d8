package unnamed;

import java.util.Locale;
import java.util.Objects;

/** Stand-in for Room's TableInfo.Column: compares by type affinity, as Room does. */
public final class ColumnSchema {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    /** 1: from the entity, 2: read from the database. */
    public final int createdFrom;
    public final int affinity;

    public ColumnSchema(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        // A null type ends with affinity 1 here, while Room's TableInfo gives a null type BLOB
        // affinity (5).
        String upper = type == null ? "" : type.toUpperCase(Locale.US);
        this.affinity = upper.contains("INT") ? 3
                : upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT") ? 2
                : upper.contains("BLOB") ? 5
                : upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB") ? 4 : 1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColumnSchema)) {
            return false;
        }
        ColumnSchema that = (ColumnSchema) other;
        if (!name.equals(that.name) || notNull != that.notNull || primaryKeyPosition != that.primaryKeyPosition
                || affinity != that.affinity) {
            return false;
        }
        // Only a default given by the entity side is checked, as Room does.
        String expected = createdFrom == 1 ? defaultValue : that.createdFrom == 1 ? that.defaultValue : null;
        String found = createdFrom == 1 ? that.defaultValue : defaultValue;
        // Defaults are only trimmed before comparing, while Room also strips enclosing parentheses
        // from both values.
        return expected == null || Objects.equals(expected.trim(), found == null ? null : found.trim());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, notNull, primaryKeyPosition, affinity);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
