package unnamed

// Stand-in: androidx.datastore's actor message counter (an AtomicInteger holder) under a renamed name.
class CounterBox(@JvmField val value: Any)
