package unnamed

// Stand-in: kotlin.Result.exceptionOrNull on a raw result under a renamed holder.
object Results {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure2)?.exception
}
