/*
 * Android drag listener that wraps each drag event once in an EventHolder and routes it into a
 * node tree rooted at rootNode. Start and end events walk the tree with visitors; move, drop,
 * enter and exit go straight to the root node. Every node in interestedNodes is told when a drag
 * starts, and the set is emptied when the drag ends.
 */
package unnamed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.view.DragEvent;
import android.view.View;

public final class DragEventHandler implements View.OnDragListener, DragManager {

    public final NodeRef rootNode;

    public final NodeSet interestedNodes;

    public final DragModifier modifier;

    public DragEventHandler() {
        NodeRef ph = new NodeRef();
        ph.packedSize = 0L;
        this.rootNode = ph;
        this.interestedNodes = new NodeSet(0);
        this.modifier = new DragModifier(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        EventHolder wrappedEvent = new EventHolder(event, (byte) 24);
        int action = event.getAction();
        NodeRef root = this.rootNode;
        TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
        NodeSet b = this.interestedNodes;
        switch (action) {
            // Action 1 is DragEvent.ACTION_DRAG_STARTED; its return value tells Android whether
            // this view wants the rest of the drag.
            case 1:
                BooleanRef accepted = new BooleanRef();
                DragStartVisitor startVisitor = new DragStartVisitor(wrappedEvent, root, accepted);
                // Descendants are visited only if the visitor's result for the root itself is
                // ContinueTraversal.
                if (startVisitor.convert(root) == continueTraversal) {
                    NodeTraversal.traverseDescendants(root, startVisitor);
                }
                // The visitor holds this flag, so it is read only after the walk.
                boolean z = accepted.element;
                NodeSetIterator iterator = new NodeSetIterator(b);
                while (iterator.hasNext()) {
                    ((NodeRef) iterator.next()).onStarted();
                }
                return z;
            case 2:
                root.onMoved(wrappedEvent);
                return false;
            case 3:
                // For ACTION_DROP the root's result is returned; start and drop are the only cases
                // that can return true.
                return root.onDrop();
            case 4:
                DragEndVisitor endVisitor = new DragEndVisitor(wrappedEvent, (byte) 25);
                if (endVisitor.convert(root) == continueTraversal) {
                    NodeTraversal.traverseDescendants(root, endVisitor);
                }
                // The set is emptied after the end visitor has run, so the next drag starts with
                // no nodes carried over.
                b.clear();
                return false;
            case 5:
                root.onEntered();
                return false;
            case 6:
                root.onExited();
                return false;
            default:
                return false;
        }
    }
}
