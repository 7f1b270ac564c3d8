package unnamed;

// Stand-in for LocalViewModelStoreOwner.current under another name.
public final class ViewModelOwners {
    public static StoreOwner current(ComposerInterface composer) {
        return (StoreOwner) ViewModels.currentOwner(composer);
    }
}
