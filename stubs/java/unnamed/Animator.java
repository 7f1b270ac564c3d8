package unnamed;

// Stand-in: a listener registry that Compose code registers a callback with and removes it from.
public interface Animator {
    void addListener(Object listener);

    void removeListener(Object listener);
}
