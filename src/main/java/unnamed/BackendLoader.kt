package unnamed

import com.belnenex.vpn.awgnative.AwgNative

/** Loads the AmneziaWG engine library (wg-go) on first use and tells whether it is there. */
class BackendLoader private constructor() {
    @Volatile
    private var failure: Throwable? = null

    /** [ReadyState] once the library is loaded, else the load failure. */
    fun state(): Any = try {
        AwgNative.INSTANCE.ensureLoaded()
        failure = null
        ReadyState
    } catch (e: UnsatisfiedLinkError) {
        failure = e
        e
    }

    fun failureReason(): String? = failure?.let { "the AmneziaWG engine could not be loaded: " + it.javaClass.simpleName }

    companion object {
        @JvmField
        val instance = BackendLoader()
    }
}

data object ReadyState : ConnectionState
