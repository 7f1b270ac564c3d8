package unnamed;

/** The type HandlerSet stands as; no file calls a member of it. */
public interface Handlers {
}
