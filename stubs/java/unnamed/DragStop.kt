package unnamed

// Stand-in: Compose foundation's drag-stopped event under a renamed name: the packed velocity and
// whether the axis is reversed.
class DragStop(@JvmField val velocity: Long, @JvmField val reversed: Boolean)
