package unnamed

import kotlinx.coroutines.flow.Flow

/** The settings store: its current and later values. */
class ChainContinuation(@JvmField val data: Flow<StoredSettings>) {
    constructor(store: ServiceScope) : this(store.data)
}
