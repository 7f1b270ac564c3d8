package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A form's model: its state, and the notice a failed submit shows. */
class FormModel(initial: FormState) {
    @JvmField
    val uiState = MutableStateFlow<Any?>(initial)

    companion object {
        @JvmStatic
        fun errorFor(failure: ResultFailed): Notice = Notice(NoticeKind.FAILED, failure.cause?.message, null)
    }
}
