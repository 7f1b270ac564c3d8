package unnamed

// Stand-in: Compose foundation's ScrollableNode under a renamed name: its scrolling logic.
class ScrollableNode(@JvmField val scrollLogic: ScrollLogic)
