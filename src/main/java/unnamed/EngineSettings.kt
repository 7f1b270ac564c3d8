package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the sing-box engine and its client share: the tunnel's events and its latest traffic counters. */
class EngineSettings {
    /** Events nobody collects are dropped; the buffer absorbs a slow collector. */
    @JvmField val events = MutableSharedFlow<EngineEvent>(extraBufferCapacity = 64)

    @JvmField @Volatile var traffic: TrafficStats? = null
}
