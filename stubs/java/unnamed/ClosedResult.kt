package unnamed

// Stand-in: kotlinx.coroutines' ChannelResult.Closed under a renamed name: a send to a closed
// channel, with the close cause.
class ClosedResult(@JvmField val cause: Throwable?) : FailedResult()
