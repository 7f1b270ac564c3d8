package unnamed;

// Stand-in for AndroidX ViewModelStoreOwner as some screen code types it.
public interface ModelStoreOwner {
}
