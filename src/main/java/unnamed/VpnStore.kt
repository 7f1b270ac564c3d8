package unnamed

/** Where the engines read stored profiles and their secrets (ProfileRepository). */
interface VpnStore {
    suspend fun fetchProfile(id: String): ServerConfig?

    suspend fun loadProfile(id: String): ProfileSecret?
}
