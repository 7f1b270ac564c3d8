package unnamed

/** A notice shown on a form: its kind, its text and an action label. */
data class Notice(val kind: NoticeKind, val text: String?, val action: String?)

enum class NoticeKind { OFFLINE, FAILED }
