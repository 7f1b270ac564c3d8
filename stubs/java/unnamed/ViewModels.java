/*
 * Resolves view models from an owner's store, filling a missing factory or extras from the owner's
 * defaults.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

// Stand-in for lifecycle-viewmodel-compose (a static holder): viewModel() from the owner's store with the given factory, LocalViewModelStoreOwner and the owner's defaults.
public final class ViewModels {
    /** LocalViewModelStoreOwner: the nearest back stack entry, else the hosting activity. */
    public static final CompositionLocal LOCAL_OWNER = new CompositionLocal(c -> c.host.activity());
    /** LocalLifecycleOwner: the nearest back stack entry, else the hosting activity. */
    public static final CompositionLocal LOCAL_LIFECYCLE = new CompositionLocal(c -> c.host.activity());

    public static Object viewModel(Object modelClass, Object owner, Object factory, Object extras,
            ComposerInterface composer) {
        Class<?> type = modelClass instanceof Class ? (Class<?>) modelClass : kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) modelClass);
        TypedExecutionContext provider = new TypedExecutionContext(((ViewModelStoreOwner) owner).getViewModelStore(),
                factory != null ? (ViewModelFactory) factory : defaultFactory(owner),
                extras != null ? (CreationExtras) extras : defaultExtras(owner));
        return provider.resolve(Reflection.kotlinClass(type), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getName());
    }

    public static ViewModelFactory defaultFactory(Object owner) {
        if (owner instanceof ComponentActivityOwner) {
            return ((ComponentActivityOwner) owner).getDefaultViewModelProviderFactory();
        }
        if (owner instanceof NodeContainer) {
            return ((NodeContainer) owner).getDefaultViewModelProviderFactory();
        }
        // Owners of neither type get null here, while the library falls back to a new-instance
        // factory.
        return null;
    }

    public static CreationExtras defaultExtras(Object owner) {
        if (owner instanceof ComponentActivityOwner) {
            return ((ComponentActivityOwner) owner).creationExtras();
        }
        return new DefaultExtras();
    }

    public static ViewModelStoreOwner currentOwner(ComposerInterface composer) {
        return (ViewModelStoreOwner) composer.consume(LOCAL_OWNER);
    }

    public static LifecycleOwner currentLifecycle(ComposerInterface composer) {
        return (LifecycleOwner) composer.consume(LOCAL_LIFECYCLE);
    }
}
