package unnamed;

// Stand-in for Hilt's HiltViewModelFactory: view models whose key is in the set come from the app graph's view model component, the others from the default factory.
public final class ViewModelFactoryProvider implements ViewModelFactory {
    public final FlagSet keys;
    public final ViewModelFactory delegate;
    public final AbstractSeekBarHelper builder;

    public ViewModelFactoryProvider(FlagSet keys, ViewModelFactory delegate, AbstractSeekBarHelper builder) {
        this.keys = keys;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public Object create(Class<?> modelClass, CreationExtras extras) {
        // Keys are the view model classes' names as the app graph knows them (without the package).
        String key = modelClass.getSimpleName();
        if (keys.contains(key)) {
            return builder.createViewModel(key, extras);
        }
        return delegate.create(modelClass, extras);
    }
}
