package unnamed;

// Stand-in for hilt-navigation-compose's factory choice: the owner's default factory, which in this app is Hilt's.
public final class ViewModelFactories {
    public static ViewModelFactory create(ViewModelFactory ownerDefault, ComposerInterface composer) {
        return ownerDefault;
    }

    public static ViewModelFactory factoryFor(Object ownerDefault, ComposerInterface composer) {
        return (ViewModelFactory) ownerDefault;
    }
}
