package unnamed

/** Gives the signed-in account's token to requests for the subscriptions the account server manages. */
class AccountNotifier(private val baseUrlHolder: BaseUrlHolder, private val manager: AccountSessionManager) {
    fun tokenFor(url: String): String? = if (baseUrlHolder.isManagedUrl(url)) manager.currentToken() else null
}
