package unnamed;

// Stand-in: a held permit of a renamed library pool.
public interface PermitHandle {
    void release();
}
