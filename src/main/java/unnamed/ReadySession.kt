package unnamed

/** A session ready to run: the profile and token it runs with, and whether a run took it. */
class ReadySession(@JvmField val profile: Profile, @JvmField val token: String?, @JvmField val handled: Boolean) {
    class Profile(@JvmField val id: String, @JvmField val region: String?, @JvmField val protocol: String?)
}
