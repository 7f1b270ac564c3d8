package unnamed

// Stand-in: a scroll session's binding (Compose foundation) under a renamed name: the block a
// scroll runs, receiving the scroll scope and the session (kind 7 runs the session's block).
class BindStep(@JvmField val sessionScope: SessionScope, @JvmField val session: ScrollSession, @JvmField val kind: Int)
