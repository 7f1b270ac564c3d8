package unnamed;

// Stand-in: kotlin.reflect.KProperty (a delegated property's metadata) under a renamed name.
public interface BaseSource {
}
