package unnamed

import java.util.concurrent.atomic.AtomicLong

/** The sing-box client's session ids: the latest one asked for, or 0 when none is running. */
class SessionTracker {
    @JvmField val counter = AtomicLong(0)

    @JvmField @Volatile var sessionId = 0L
}
