package unnamed;

/**
 * Runs an operation with a connection and can be closed.
 */
public interface ConnectionChannel extends AutoCloseable {
    Object collect(boolean flag, BiOperation biOperation, Continuation2 continuation2);
}
