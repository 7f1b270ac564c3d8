package unnamed

import java.time.Duration

/**
 * A stored subscription as its status card reads it: id and name, the user's own title and link,
 * and what the subscription itself declared (its LinkProfile: usage, links, announcement).
 */
data class ProfileConfig(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val customInfo: String?,
    @JvmField val customLink: String?,
    @JvmField val subscription: LinkProfile?,
) {
    /** The user's title, else the one the subscription declares, else the stored name. */
    fun displayName(): String =
        customInfo?.takeUnless { it.isBlank() } ?: subscription?.title?.takeUnless { it.isBlank() } ?: name
}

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
