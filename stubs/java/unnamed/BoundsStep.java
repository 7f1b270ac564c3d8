package unnamed;

// Stand-in: the responder's local-rect lambda (Compose foundation) under a renamed name: the
// child's bounds from its provider, none once the child is detached. Without layout the child's
// rect is its own.
public final class BoundsStep implements ZeroArgFunction {
    public final ScrollHost host;
    public final StatefulView child;
    public final TaggedAction provider;

    public BoundsStep(ScrollHost host, StatefulView child, TaggedAction provider) {
        this.host = host;
        this.child = child;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return provider == null ? null : provider.invoke();
    }
}
