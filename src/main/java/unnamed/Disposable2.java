package unnamed;

/** The type SessionHolder stands as; no file calls a member of it. */
public interface Disposable2 {
}
