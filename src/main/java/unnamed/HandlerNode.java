package unnamed;

/** The node type ModifierNodeHandler extends; no file calls a member of it. */
public interface HandlerNode {
}
