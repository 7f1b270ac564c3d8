package unnamed

// Stand-in: kotlinx.coroutines' ChannelResult.Failed under a renamed name: a send that did not go.
open class FailedResult
