package unnamed;

// Stand-in for AndroidX ViewModelProvider.Factory: creates a view model of a class with the given extras.
public interface ViewModelFactory extends ModelFactory {
    Object create(Class<?> modelClass, CreationExtras extras);
}
