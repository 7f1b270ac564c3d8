package unnamed

import java.time.Duration

/** The subscription status cards are rebuilt at least this often. */
object RefreshConfig {
    @JvmField
    val maxInterval: Duration = Duration.ofHours(1)

    @JvmStatic
    fun instance(): RefreshConfig = this
}

object SubscriptionStatusCompanion {
    /** An http(s) link with a host: the only links a status card opens. */
    @JvmStatic
    fun isValidLink(link: String): Boolean {
        val uri = runCatching { java.net.URI(link.trim()) }.getOrNull() ?: return false
        return (uri.scheme.equals("https", true) || uri.scheme.equals("http", true)) && !uri.host.isNullOrBlank()
    }
}
