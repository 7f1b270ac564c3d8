package unnamed;

/** One of the handlers a HandlerSet holds; no file calls a member of it. */
public interface Handler3 {
}
