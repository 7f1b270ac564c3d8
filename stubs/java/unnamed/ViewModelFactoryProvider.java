package unnamed;

// Stand-in for Hilt's HiltViewModelFactory: view models the app graph's view model component builds come from it (the
// component's key set names them by R8's class names, so the component itself answers by class), the others from the
// default factory.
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
        Object model = builder.createViewModel(modelClass.getSimpleName(), extras);
        return model != null ? model : delegate.create(modelClass, extras);
    }
}
