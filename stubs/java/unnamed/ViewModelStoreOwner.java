package unnamed;

// Stand-in for AndroidX ViewModelStoreOwner: owns the store that keeps view models across configuration changes.
public interface ViewModelStoreOwner extends StoreOwner, ModelStoreOwner {
    ViewModelStore getViewModelStore();
}
