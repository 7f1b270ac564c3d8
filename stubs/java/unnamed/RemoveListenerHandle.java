package unnamed;

// Stand-in for a Compose DisposableEffect result (a merged class, kind 14): leaving removes the
// effect's listeners from the registry.
public final class RemoveListenerHandle implements EffectJob.DisposableResult {
    public final ContextBase registry;
    public final byte kind;

    public RemoveListenerHandle(ContextBase registry, byte kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        registry.listeners.removeIf(listener -> listener instanceof ListenerWrapper);
    }
}
