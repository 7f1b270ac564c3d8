package unnamed;

// Stand-in for a value holder R8 merged under one name: a plain holder of a value (kotlin's ObjectRef) and the base of Compose's state.
public class ValueHolder {
    public Object value;

    public Object getValue() {
        return value;
    }
}
