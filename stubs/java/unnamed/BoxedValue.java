package unnamed;

// Stand-in for kotlinx.coroutines' IncompleteStateBox: a job state boxed with its value.
public final class BoxedValue {
    public final Object value;

    public BoxedValue(Object value) {
        this.value = value;
    }
}
