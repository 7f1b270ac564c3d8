package unnamed;

// Stand-in: kotlin.Lazy as the Java code reads it, under a renamed name.
public interface LazyValue {
    Object getValue();
}
