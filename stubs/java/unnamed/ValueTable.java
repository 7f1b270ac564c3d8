package unnamed;

// Stand-in for Compose's ProvidedValue: a composition local with the value it provides.
public final class ValueTable {
    public final Object local;
    public final Object value;

    public ValueTable(Object local, Object value) {
        this.local = local;
        this.value = value;
    }
}
