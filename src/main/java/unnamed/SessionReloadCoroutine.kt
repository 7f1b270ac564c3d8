/*
 * Reloads the owner's account cache when variant is 0 and refreshes its config cache for every
 * other value.
 */
package unnamed

class SessionReloadCoroutine(private val owner: SessionReloadHost, private val variant: Byte)  {

    suspend operator fun invoke() {
        when (variant) {
            0.toByte() -> {
                owner.services.accountCache.reload()
            }
            else -> {
                owner.services.configCache.refresh()
            }
        }
    }
}
