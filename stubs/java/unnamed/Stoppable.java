package unnamed;

// Stand-in: a renamed library handle that can report being stopped.
public interface Stoppable {
    boolean isStopped();
}
