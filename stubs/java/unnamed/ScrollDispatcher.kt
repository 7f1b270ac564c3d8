package unnamed

// Stand-in: a scrollable's node as its scroll entry sees it (Compose foundation) under a renamed name.
class ScrollDispatcher(@JvmField val logic: ScrollLogic)
