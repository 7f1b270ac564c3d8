package unnamed;

/** The scope ModifierNodeHandler.measureNode takes; no file calls a member of it. */
public interface HandlerScope {
}
