/*
 * Describes a scrolling node by its scroll position and reverse flag: create builds a new
 * ScrollingNode from them and update copies them onto an existing one. equals and hashCode both
 * use the two fields, so equal elements give equal hashes.
 */
package unnamed;

public final class NodeElement extends AbstractNode {
    public final ScrollPosition state;
    public final boolean reverse;

    public NodeElement(ScrollPosition state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
    }

    @Override
    public Element create() {
        ScrollingNode node = new ScrollingNode();
        node.state = this.state;
        node.reverse = this.reverse;
        return node;
    }

    @Override
    public void update(Element element) {
        // The cast requires an element made by create.
        ScrollingNode node = (ScrollingNode) element;
        node.state = this.state;
        node.reverse = this.reverse;
    }

    public boolean equals(Object other) {
        if (!(other instanceof NodeElement)) {
            return false;
        } else {
            NodeElement that = (NodeElement) other;
            return CoroutineScopeExtensions.areEqual(this.state, that.state) && this.reverse == that.reverse;
        }
    }

    public int hashCode() {
        int hash = Formatter.combineHash(this.state.hashCode() * 31, 31, false);
        return Boolean.hashCode(this.reverse) + hash;
    }
}
