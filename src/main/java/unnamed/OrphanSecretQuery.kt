package unnamed

/** Deletes the sealed secrets whose profile is gone; gives the number of rows removed. */
class OrphanSecretQuery : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val database = connection as Database
        SqlExecutor.execute(database, "DELETE FROM profile_secrets WHERE profile_id NOT IN (SELECT id FROM profiles)")
        database.prepare("SELECT changes()").use { statement ->
            return if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }
}
