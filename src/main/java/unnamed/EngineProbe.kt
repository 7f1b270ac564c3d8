package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Diagnostics work on the I/O dispatcher. Kinds 4 and 6 wait until the diagnostics log has
 * written every line given so far (so a "probing engine" line is on disk before a library load
 * that may end the process); kind 8 then gives the whole log text.
 */
class EngineProbe(arity: Int, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        AppLogger.executor.submit {}.get()
        if (kind != 8) return Unit
        val file = AppLogger.fileLogger?.file
        return if (file != null && file.isFile) file.readText() else ""
    }
}
