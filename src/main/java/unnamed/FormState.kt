package unnamed

/** A form's state: its status line, its fields, whether it is busy, and the notice shown. */
data class FormState(
    val status: Any? = null,
    val value1: Any? = null,
    val text2: String = "",
    val value3: Any? = null,
    val value4: Any? = null,
    val text5: String = "",
    val busy: Boolean = false,
    val notice: Notice? = null,
    val value8: Any? = null,
    val flag9: Boolean = false,
    val flag10: Boolean = false,
    val value11: Any? = null,
) {
    companion object {
        /** A copy taking each argument whose bit in [keep] is clear (bit i for argument i). */
        @JvmStatic
        fun copyOf(
            state: FormState, status: Any?, value1: Any?, text2: String?, value3: Any?, value4: Any?, text5: String?,
            busy: Boolean, notice: Notice?, value8: Any?, flag9: Boolean, flag10: Boolean, value11: Any?, keep: Int,
        ): FormState = FormState(
            if (keep and 1 != 0) state.status else status,
            if (keep and 2 != 0) state.value1 else value1,
            if (keep and 4 != 0) state.text2 else text2!!,
            if (keep and 8 != 0) state.value3 else value3,
            if (keep and 16 != 0) state.value4 else value4,
            if (keep and 32 != 0) state.text5 else text5!!,
            if (keep and 64 != 0) state.busy else busy,
            if (keep and 128 != 0) state.notice else notice,
            if (keep and 256 != 0) state.value8 else value8,
            if (keep and 512 != 0) state.flag9 else flag9,
            if (keep and 1024 != 0) state.flag10 else flag10,
            if (keep and 2048 != 0) state.value11 else value11,
        )
    }
}
