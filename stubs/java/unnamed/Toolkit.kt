package unnamed

// Stand-in: merged library helpers (R8 merged static holder): kotlinx.coroutines.withTimeoutOrNull.
object Toolkit {
    @JvmStatic
    suspend fun withTimeoutOrNull(timeMillis: Long, block: Any): Any? = kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
