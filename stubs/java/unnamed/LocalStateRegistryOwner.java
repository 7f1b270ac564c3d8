package unnamed;

// Stand-in for LocalSavedStateRegistryOwner as a providable local (the hosting activity by default).
public final class LocalStateRegistryOwner {
    public static final ProvidableLocal LOCAL = new ProvidableLocal(new CompositionLocal(c -> c.host.activity()));
}
