package unnamed;

// Stand-in for LocalLifecycleOwner as a providable local.
public final class LocalLifecycleHolder {
    public static final ProvidableLocal LOCAL = new ProvidableLocal(ViewModels.LOCAL_LIFECYCLE);
}
