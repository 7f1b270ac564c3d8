package unnamed;

import java.util.List;
import java.util.Objects;

/** Stand-in for Room's TableInfo.Index: generated "index_" names only need to match in kind. */
public final class IndexSchema {
    public final String name;
    public final List columns;
    public final List orders;
    public final boolean unique;

    public IndexSchema(String name, List columns, List orders, boolean unique) {
        this.name = name;
        this.columns = columns;
        this.orders = orders;
        this.unique = unique;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndexSchema)) {
            return false;
        }
        IndexSchema that = (IndexSchema) other;
        if (unique != that.unique || !columns.equals(that.columns) || !orders.equals(that.orders)) {
            return false;
        }
        return name.startsWith("index_") ? that.name.startsWith("index_") : name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Leaves the name out of the hash, unlike Room, which also hashes the name or its "index_"
        // prefix.
        return Objects.hash(unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
