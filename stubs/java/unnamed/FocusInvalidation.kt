package unnamed

// Stand-ins: Compose UI's focus pieces as SwitchedActionTask's kinds 15 and 16 (the focus
// invalidation manager's pass and a node lookup) read them. Nothing is laid out or focused here:
// nodes have no parents and the owner's focus target is none.

/** FocusStateImpl. */
enum class NodeSelection { Active, ActiveParent, Captured, Inactive }

/** A modifier node in a chain: attached, its kind bits, the next node. */
open class NodeKey {
    @JvmField var attached = false
    @JvmField var kind = 0
    @JvmField var next: NodeKey? = null
}

/** FocusTargetNode: a focus target and its state. */
open class FocusNode : NodeKey() {
    @JvmField var focusState = NodeSelection.Inactive

    open fun setFocusState(state: NodeSelection) {
        focusState = state
    }
}

/** The active focus target of a traversal: its node, whether attached, its state. */
class Node(@JvmField val key: NodeKey) {
    @JvmField var attached = false
    private var selection = NodeSelection.Inactive

    fun invalidate() = Unit

    fun getSelection(): NodeSelection = selection

    companion object {
        /** The focus target an owner holds (FocusOwnerImpl's rootFocusNode), when it holds one. */
        @JvmStatic
        fun fromOwner(node: Any?): Node? = node as? Node
    }
}

/** The owner's focus node chain: its active target (f), the root (c_2) and the reset (c). */
class at0 {
    @JvmField var c_2: Node? = null

    fun f(): Node? = c_2

    fun c() {
        c_2 = null
    }
}

/** The focus invalidation manager's pending request: the nodes to invalidate and its flag. */
class TraversalRequest {
    @JvmField val targetNodes = NodeSet()
    @JvmField val focusNodes = NodeSet()
    @JvmField val nodeChain = at0()
    @JvmField var active = false
}

/** A layout node's inner coordinator: its modifier head (e) and aggregate child kinds (f). */
class zw1 {
    @JvmField var e: NodeKey? = null
    @JvmField val f = ChildMask()

    class ChildMask {
        @JvmField var childMask = 0
    }
}

/** The focus owner whose root node kind 16 reads. */
class NodeOwner(@JvmField val node: Any?)

/** Compose's check(): an IllegalStateException with the message. */
object Check {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** The content-capture session of a view (API 29 and later). */
object ContentCaptureHelper {
    @JvmStatic
    fun getSession(view: android.view.View): android.view.contentcapture.ContentCaptureSession? = view.contentCaptureSession
}
