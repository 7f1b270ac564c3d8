package unnamed;

// Stand-in: a renamed library callback (a zero-argument function).
public interface Callback {
    void invoke();
}
