package unnamed

import java.util.concurrent.CancellationException

// Stand-in: the cancellation a finished block uses to stop its enclosing scope, under a renamed name.
class StopSignal : CancellationException("block finished")
