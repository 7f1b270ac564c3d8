package unnamed

// Stand-in: merged text toolbar lambdas under a renamed name (kind 0: the menu's items; kind 1:
// an item's click), over the host and the request.
class ActionItemHandler(@JvmField val host: ActionModeHost, @JvmField val request: TextActionRequest, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = request.actions
}
