/*
 * Runs as a coroutine body whose action depends on kind, using parameter and data but never the
 * receiving scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TaggedCoroutine(
    val parameter: j82,
    val data: d83,
    val kind: Byte,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                jv.l(parameter, data)
            }

            1 -> {
                uw.i(parameter, qu0(data, null))
            }

            else -> {
                // For any kind other than 0 or 1, several values are built from data with fixed
                // selector numbers and combined into one gi0 instance. That instance is passed
                // with parameter to uw.i, as in kind 1.
                val auth = tk1(data, 0)
                val baseDir = uk1(data, 0)
                val cache = uk1(data, 1)
                val installerPackage = u(data, 23)
                ji0.a
                val authWrapper = vo(auth, 7)
                val upgradeManager = r(baseDir, 26)
                val version = ai0(0)
                val logSetUtil =
                    gi0(version, authWrapper, installerPackage, cache, upgradeManager, null)
                uw.i(parameter, logSetUtil)
            }
        }
    }
}
