package unnamed

// Stand-in: Compose foundation's text field selection manager (R8 name): l() is the field's value,
// b its offset mapping.
class h93(@JvmField val b: Any?) {
    @JvmField var value: Any? = null

    fun l(): Any? = value
}
