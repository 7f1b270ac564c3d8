package unnamed;

// Stand-in for LocalViewModelStoreOwner as a providable local.
public final class LocalStoreOwner {
    public static final ProvidableLocal LOCAL = new ProvidableLocal(ViewModels.LOCAL_OWNER);
}
