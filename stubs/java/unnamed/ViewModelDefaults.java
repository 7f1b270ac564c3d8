package unnamed;

// Stand-in for an owner's default view model factory and creation extras under other names.
public final class ViewModelDefaults {
    public static ViewModelFactory defaultFactory(Object owner) {
        return ViewModels.defaultFactory(owner);
    }

    public static CreationExtras defaultExtras(Object owner) {
        return ViewModels.defaultExtras(owner);
    }
}
