package unnamed;

// Stand-in for a Compose composition local under another name: reads the same value as the local it names.
public final class CompositionKey extends CompositionLocal {
    public CompositionKey(CompositionLocal same) {
        super(c -> c.consume(same));
    }
}
