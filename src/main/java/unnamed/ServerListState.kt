package unnamed

/**
 * The servers sheet's state: the stored servers (favourites first), the chosen one (none: Auto), the
 * server Auto would pick now, and whether a refresh is running.
 */
data class ServerListState(
    @JvmField val servers: List<ServerConfig>,
    @JvmField val selectedId: String?,
    @JvmField val autoServer: ServerConfig?,
    @JvmField val refreshing: Boolean,
) {
    /** Auto is chosen when no server is. */
    val auto: Boolean get() = selectedId == null
}
