package unnamed

// Stand-in: a text to copy as plain text (a renamed library value); whatever a copy action
// offers implements it.
interface CopyRequest {
    val text: String
}
