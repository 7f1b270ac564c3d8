package unnamed

import kotlinx.coroutines.Job

/** The run in progress: its key and its job. */
class KeyedJob(@JvmField val key: RunKey, @JvmField val job: Job, defaults: Int)
