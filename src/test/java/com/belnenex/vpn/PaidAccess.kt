package com.belnenex.vpn

import android.content.Context
import com.belnenex.vpn.data.account.AccountApi
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import stubs.keystore.AndroidKeyStoreProvider
import unnamed.Account
import unnamed.AccountKind
import unnamed.AccountSessionManager
import unnamed.BaseUrlHolder
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.KeystoreCipher
import unnamed.KeystoreSessionVault
import unnamed.LockedRunner
import unnamed.SecretStore
import unnamed.SyncCoordinator
import unnamed.UrlBuilder
import unnamed.openAppDatabase

/**
 * Host step: the app's session manager with its parts as ServiceFactory binds them (0, 4, 6, 9),
 * signed in to an account whose access the test itself sets. Its server is a closed port on this
 * machine, so a refresh finds it unreachable and keeps the stored account.
 */
object PaidAccess {
    fun manager(context: Context, paidUntil: Instant? = Instant.now().plus(Duration.ofDays(30))): AccountSessionManager {
        AndroidKeyStoreProvider.install()
        val baseUrl = BaseUrlHolder(UrlBuilder().parse(null, "https://127.0.0.1:9/").build())
        val database = openAppDatabase(context)
        val cipher = KeystoreCipher()
        val settings = SyncCoordinator(database.subscriptionDao(), database.profileDao(), SecretStore(cipher, database.profileSecretDao()),
            baseUrl, context.getSharedPreferences("account", 0), LockedRunner(baseUrl))
        val vault = KeystoreSessionVault(File(context.noBackupFilesDir, "session.bin"), cipher)
        val manager = AccountSessionManager(AccountApi(HttpClient(HttpClientBuilder()), baseUrl.baseUrl), vault, settings,
            { DeviceInfo("device-1", "Pixel") }, {})
        runBlocking { manager.signIn(account(paidUntil), "token-1", false) }
        return manager
    }

    /** An email account with the VPN allowed, paid until [paidUntil]. */
    fun account(paidUntil: Instant?) = Account("account-1", "ada@mail.example", AccountKind.EMAIL, true, "active", paidUntil, true, null,
        null, 24, ArrayList<String>(), 0, 0, false, null, null, ArrayList<Any>(), null)
}
