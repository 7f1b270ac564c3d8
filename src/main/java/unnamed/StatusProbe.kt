package unnamed

/** Checks that traffic gets through the running tunnel. */
fun interface StatusProbe {
    suspend fun probe(): Boolean
}
