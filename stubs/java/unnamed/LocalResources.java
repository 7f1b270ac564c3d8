package unnamed;

// Stand-in for Compose's LocalContext / LocalResources: the hosting activity and its resources.
public final class LocalResources {
    public static final CompositionLocal context = new CompositionLocal(c -> c.host.getContext());
    public static final CompositionLocal resources = new CompositionLocal(c -> c.host.getResources());
}
