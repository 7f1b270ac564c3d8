package unnamed

/** An edit draft: the name being typed first, then the draft's other fields. */
data class Draft(
    val name: String = "",
    val flag1: Boolean = false,
    val value2: Any? = null,
    val flag3: Boolean = false,
    val value4: Any? = null,
    val value5: Any? = null,
    val value6: Any? = null,
    val value7: Any? = null,
) {
    companion object {
        /** A copy taking each argument whose bit in [keep] is clear (bit i for argument i). */
        @JvmStatic
        fun copy(
            draft: Draft, name: String?, flag1: Boolean, value2: Any?, flag3: Boolean, value4: Any?, value5: Any?,
            value6: Any?, value7: Any?, keep: Int,
        ): Draft = Draft(
            if (keep and 1 != 0) draft.name else name!!,
            if (keep and 2 != 0) draft.flag1 else flag1,
            if (keep and 4 != 0) draft.value2 else value2,
            if (keep and 8 != 0) draft.flag3 else flag3,
            if (keep and 16 != 0) draft.value4 else value4,
            if (keep and 32 != 0) draft.value5 else value5,
            if (keep and 64 != 0) draft.value6 else value6,
            if (keep and 128 != 0) draft.value7 else value7,
        )
    }
}
