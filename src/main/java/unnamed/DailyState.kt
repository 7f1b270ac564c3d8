package unnamed

/** One event's record for one day: how many sends were tried and whether one was delivered. */
data class DailyState(val date: String, val attempts: Int, val sent: Boolean)
