package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal: provides makes the value it gives.
public final class ProvidableLocal {
    public final CompositionLocal local;

    public ProvidableLocal(CompositionLocal local) {
        this.local = local;
    }

    public ValueTable provides(Object value) {
        return new ValueTable(local, value);
    }
}
