package unnamed

/** The event sender's views of the session manager: kind 0 the signed-in session, any other kind its generation. */
class SessionProviderHolder<T>(private val manager: AccountSessionManager, private val kind: Byte) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0.toByte() -> manager.cachedAccount?.let { SessionInfo(it.account.accountId, manager.generation, it.token) }
        else -> manager.generation
    } as T
}
