package unnamed

import kotlin.coroutines.Continuation

/** The per-app VPN list's store: loads it and saves a change (each called with its continuation). */
interface AppListSource {
    fun load(continuation: Continuation<*>): Any?

    fun save(change: AppListChange?, continuation: Continuation<*>): Any?
}

/** One change to the per-app list: a package and whether it is routed through the VPN. */
data class AppListChange(val packageName: String, val included: Boolean)
