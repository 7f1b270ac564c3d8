package unnamed

// Stand-in: the store a merged library lambda (VerifyLoginCoroutine kind 2) waits on until it is idle.
fun interface SettingsStore {
    suspend fun awaitIdle()
}
