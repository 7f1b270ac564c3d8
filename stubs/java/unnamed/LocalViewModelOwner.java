package unnamed;

// Stand-in for LocalViewModelStoreOwner.current under another name.
public final class LocalViewModelOwner {
    public static ModelStoreOwner current(ComposerInterface composer) {
        return (ModelStoreOwner) ViewModels.currentOwner(composer);
    }
}
