package unnamed

// Stand-in: androidx.datastore's MutablePreferences under a renamed name: its entries, and
// whether it was frozen.
class PreferenceSet(private val entries: MutableMap<Any?, Any?>, @JvmField val frozen: Boolean) {
    fun asMap(): Map<Any?, Any?> = entries
}
