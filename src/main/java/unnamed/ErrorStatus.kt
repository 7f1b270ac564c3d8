package unnamed

/** A form's status line after the server refused the input. */
data class ErrorStatus(val detail: String?)
