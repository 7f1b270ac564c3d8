/*
 * Keeps one signed-in session cached in memory, backed by a SessionStore, and exposes it as an
 * AccountState flow. Callers read the session through loadAccount, which fills the cache from the
 * store under refreshMutex and returns it with the current generation. refreshAccount then calls
 * v1/me and writes the reply back only if that generation is still current. Sign-out clears the
 * cache, bumps the generation and wipes the store, so replies to requests started earlier are
 * ignored. runExclusive separately lets only one action run at a time.
 */
package unnamed

import com.belnenex.vpn.data.account.AccountApi
import com.belnenex.vpn.data.account.CapabilitiesDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.Duration
import java.time.Instant

class AccountSessionManager(
    override val api: Api,
    val store: SessionStore,
    val settings: SyncCoordinator,
    override val deviceInfo: () -> DeviceInfo,
    val notifier: suspend () -> Unit
) : AccountRepository {
    /**
     * Starts as Empty until a refresh or sign-in publishes Account or SignedOut.
     */
    val stateFlow = MutableStateFlow<AccountState>(AccountState.Empty)
    override val state: StateFlow<AccountState> = stateFlow.asStateFlow()

    private val pendingUpdate = MutableStateFlow<String?>(null)
    val pendingUpdateFlow: StateFlow<String?> = pendingUpdate.asStateFlow()

    // Only one exclusive action at a time; others are rejected instead of waiting.
    private val mutex = Mutex()

    // Guards the cached session and its generation counter.
    val refreshMutex = Mutex()

    /**
     * Null means either not loaded yet or signed out; currentToken reads it without taking
     * refreshMutex.
     */
    @JvmField @Volatile var cachedAccount: ItemValue? = null
    /**
     * Bumped on each invalidation: a request that captured generation 3 and finishes after a
     * sign-out raised it to 4 is discarded.
     */
    @Volatile var generation: Long = 0L

    override suspend fun runExclusive(block: suspend () -> ActionResult): ActionResult {
        // tryLock returns at once, so a second caller gets Busy instead of queueing, and unlock
        // runs only after a lock that succeeded.
        if (!mutex.tryLock()) return ActionResult.Busy
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun fetchCapabilities(): CapabilitiesDto? {
        val client = api as AccountApi
        val req = client.newRequest("v1/capabilities", null)
        req.get()
        val response = client.send(RequestHolder(req)) { body -> JsonHolder.json.decodeFromString(body, CapabilitiesDto.`$serializer`.INSTANCE) }
        // Any reply other than success, including API errors and an unreachable server, yields
        // null.
        return (response as? ApiSuccess<*>)?.value as CapabilitiesDto?
    }

    suspend fun checkAccountStatus(): AccessDecision {
        val snapshot = loadAccount()
        val status = SubscriptionPolicy.resolveStatus(snapshot.first, Instant.now())
        // Granted and signed-out answers are final; any other denial triggers one server refresh,
        // then the status is resolved again from the reloaded session.
        if (status == AccessGranted || status == AccessDenied(DenialReason.SIGNED_OUT)) {
            return status
        }
        refreshAccount(false)
        val latest = loadAccount()
        return SubscriptionPolicy.resolveStatus(latest.first, Instant.now())
    }

    suspend fun invalidateCache() {
        // The counter is bumped before the cache and store are cleared, so refreshes still in
        // flight see a changed generation.
        generation += 1
        cachedAccount = null
        withContext(Dispatchers.IO) {
            store.clear()
        }
    }

    suspend fun publishIfLatest(gen: Long) {
        refreshMutex.withLock {
            // Republishes the cached session with force true only if no sign-out happened since
            // gen was taken, so a failed refresh still emits the last known account.
            if (gen == generation) {
                cachedAccount?.let { publish(it, true) }
            }
        }
    }

    fun publish(session: ItemValue, force: Boolean) {
        stateFlow.value = AccountState.Account(
            session.account,
            session.verifiedAt,
            force,
            session.credentialsPending,
            generation
        )
    }

    suspend fun refreshAccount(force: Boolean) {
        val (session, gen) = loadAccount()
        // With no stored session, publish SignedOut unless a sign-in filled the cache in the
        // meantime.
        if (session == null) {
            refreshMutex.withLock {
                if (cachedAccount == null) {
                    stateFlow.value = AccountState.SignedOut(null)
                }
            }
            return
        }
        val client = api as AccountApi
        val req = client.newRequest("v1/me", session.token)
        req.get()
        val result = client.send(RequestHolder(req)) { body -> JsonHolder.accountFrom(body) }
        when (result) {
            is ApiSuccess<*> -> refreshMutex.withLock {
                // The generation check runs under the lock, so a sign-out between request and
                // reply wins; a null cache also means signed out, so nothing is saved.
                if (gen != generation) return@withLock
                val current = cachedAccount ?: return@withLock
                val next = current.copy(account = result.value as Account, verifiedAt = Instant.now())
                // The store is written before the in-memory copy, so both end up holding the
                // refreshed account with a new verifiedAt.
                store.save(next)
                cachedAccount = next
                publish(next, false)
            }
            is ApiError -> {
                // Only 401, or 403 with error account_blocked, ends the session; other errors and
                // an unreachable server keep the cached session and republish it.
                if (result.code == 401 || (result.code == 403 && result.error == "account_blocked")) {
                    val message = result.message
                    // Sign-out must finish even if the caller is cancelled.
                    runNonCancellable {
                        refreshMutex.withLock {
                            if (gen == generation) {
                                invalidateCache()
                                stateFlow.value = AccountState.SignedOut(message)
                            }
                        }
                    }
                    return
                }
                publishIfLatest(gen)
            }
            ApiUnreachable -> publishIfLatest(gen)
        }
    }

    suspend fun loadAccount(): Pair<ItemValue?, Long> = refreshMutex.withLock {
        if (cachedAccount == null) {
            // The store is read on the IO dispatcher and only on a cache miss; a null result stays
            // null, so the next call reads the store again.
            cachedAccount = withContext(Dispatchers.IO) { store.load() }
        }
        cachedAccount to generation
    }

    suspend fun ensureSignedIn() {
        val current = loadAccount().first
        if (current != null) {
            // With a session, refresh against the server; without one, publish SignedOut unless
            // another coroutine set a session meanwhile.
            refreshAccount(force = true)
            return
        }
        refreshMutex.withLock {
            if (cachedAccount == null) {
                stateFlow.value = AccountState.SignedOut(null)
            }
        }
    }

    /**
     * Runs until cancelled. On each interval, while state is Account, it refreshes and calls
     * notifier whenever the status is not AccessGranted, so notifier fires again on every pass
     * while access stays denied.
     */
    suspend fun pollAccountState(interval: Duration) {
        while (true) {
            delay(interval.toMillis())
            if (stateFlow.value is AccountState.Account) {
                refreshAccount(true)
                val latest = loadAccount().first
                val status = SubscriptionPolicy.resolveStatus(latest, Instant.now())
                if (status != AccessGranted) {
                    notifier()
                }
            }
        }
    }

    override fun toErrorResult(error: ApiError): ApiFailureInfo = toFailure(error)

    /**
     * Reads the volatile cache without the lock and never loads from the store.
     */
    fun currentToken(): String? = cachedAccount?.token

    /** Ends the session on the server (POST v1/auth/logout); the reply is not needed. */
    suspend fun revokeToken(token: String) {
        val client = api as AccountApi
        val req = client.newRequest("v1/auth/logout", token)
        req.method("POST", RequestBodyFactory.create("{}", AccountApi.JSON_MEDIA_TYPE))
        // The reply body is passed through unchanged, and the result is dropped.
        client.send(RequestHolder(req)) { it }
    }

    /** Stores a new sign-in (login, code confirmation, promo) and publishes it. */
    override suspend fun signIn(account: Account, token: String, credentialsPending: Boolean): ActionResult =
        CacheRefresher(this, account, token, credentialsPending).refresh() as ActionResult

    companion object {
        val refreshInterval: Duration = Duration.ofSeconds(5)

        /** How long a sign-out waits for the server's revocation. */
        val REQUEST_TIMEOUT: Duration = Duration.ofSeconds(10)

        fun toFailure(failure: ApiError): ApiFailureInfo =
            ApiFailureInfo(failure.code, failure.error, failure.message, failure.retryAfter)

        /**
         * NonCancellable lets the block run to completion even if the calling coroutine is
         * cancelled.
         */
        suspend fun <T> runNonCancellable(block: suspend () -> T): T =
            withContext(NonCancellable) { block() }
    }
}
