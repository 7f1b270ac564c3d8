package unnamed

// Stand-in: kotlinx.coroutines' ClosedSendChannelException under a renamed name.
class ClosedSendException(message: String?) : IllegalStateException(message)
