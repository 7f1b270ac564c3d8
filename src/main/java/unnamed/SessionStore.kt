package unnamed

/** Where the signed-in session is kept between runs (the encrypted vault, session.bin). */
interface SessionStore {
    suspend fun load(): ItemValue?

    suspend fun save(session: ItemValue)

    suspend fun clear()
}
