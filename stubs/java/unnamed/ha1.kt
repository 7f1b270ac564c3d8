package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

// Stand-in: kotlinx.coroutines.Job (R8 name): f is cancel, F is join.
typealias ha1 = Job

fun Job.f(cause: CancellationException?) = cancel(cause)

suspend fun Job.F() = join()
