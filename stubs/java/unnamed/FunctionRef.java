package unnamed;

// Stand-in: kotlin.reflect.KFunction (a function reference as a value) under a renamed name.
public interface FunctionRef extends kotlin.Function<Object> {
}
