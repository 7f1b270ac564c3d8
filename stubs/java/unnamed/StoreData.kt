package unnamed

// Stand-in: androidx.datastore's Data state (the loaded value) under a renamed name.
class StoreData(@JvmField val value: Any?)
