/*
 * Exposes the node held by a NodeOwner as a NodeElement: create hands back that same node, update
 * only casts its argument, and equality is identity.
 */
package unnamed;

public final class DelegateSetEntry extends NodeElement {

    public final NodeOwner source;

    public DelegateSetEntry(NodeOwner source) {
        this.source = source;
    }

    @Override
    public final ElementNode create() {
        return source.node;
    }

    @Override
    public final void update(ElementNode provider) {
        TargetNode node = (TargetNode) provider;
    }

    public final int hashCode() {
        return source.node.hashCode();
    }

    public final boolean equals(Object other) {
        return other == this;
    }
}
