package unnamed

/** A form's model: its state, and the notice a failed submit shows. */
class FormModel(initial: FormState) {
    @JvmField
    val uiState = i03(initial)

    companion object {
        @JvmStatic
        fun errorFor(failure: ResultFailed): Notice = Notice(NoticeKind.FAILED, failure.cause?.message, null)
    }
}
