package unnamed

// Stand-in: Compose foundation's TextFieldSelectionManager (internal to the foundation jar):
// getValue() is the field's value, offsetMapping its offset mapping.
class TextFieldSelectionManager(@JvmField val offsetMapping: Any?) {
    @JvmField var value: Any? = null

    fun getValue(): Any? = value
}
