package unnamed;

// Stand-in for AndroidX ViewModelProvider: returns the store's view model under a key, creating it with the factory when missing.
public final class TypedExecutionContext {
    public final ViewModelStore store;
    public final ViewModelFactory factory;
    public final CreationExtras extras;

    public TypedExecutionContext(ViewModelStore store, ViewModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object resolve(kotlin.reflect.KClass type, String key) {
        Class<?> modelClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(type);
        Object model = store.get(key);
        if (modelClass.isInstance(model)) {
            return model;
        }
        CreationExtras withKey = new CreationExtras();
        withKey.values.putAll(extras.values);
        withKey.values.put(CreationExtras.KEY, key);
        model = factory.create(modelClass, withKey);
        store.put(key, model);
        return model;
    }
}
