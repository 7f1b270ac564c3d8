package unnamed;

import com.belnenex.vpn.MainActivity;

// Stand-in for Hilt's ActivityRetainedComponentManager: the retained component lives in the activity's view model store.
public final class ActivityHolder {
    public final ViewModelStoreOwner owner;
    public final MainActivity activity;

    public ActivityHolder(ViewModelStoreOwner owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Resolves afresh on each call; Hilt's manager caches the component after the first.
     */
    public Object retainedComponent() {
        TypedExecutionContext provider = new TypedExecutionContext(owner.getViewModelStore(), new StoreFactory(activity, (byte) 0),
                FloatPacker.defaultExtras(owner));
        kotlin.reflect.KClass type = Reflection.kotlinClass(ViewModelHolder.class);
        return ((ViewModelHolder) provider.resolve(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(type.getQualifiedName()))).component;
    }
}
