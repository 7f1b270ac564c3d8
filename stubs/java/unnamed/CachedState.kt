package unnamed

// Stand-in: androidx.datastore's snapshot of the loaded value sent with an update, under a renamed name.
class CachedState(@JvmField val value: Any?)
