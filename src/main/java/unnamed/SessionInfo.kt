package unnamed

/** The signed-in user as the event sender sees it; sessionStamp is the manager's session generation. */
data class SessionInfo(val userId: String, val sessionStamp: Long, val token: String)
