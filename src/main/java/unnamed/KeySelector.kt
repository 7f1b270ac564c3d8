package unnamed

/** Writes a profile's sealed secret, replacing the one stored before. */
class KeySelector(@JvmField val kind: Byte) : SqlExecutor() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `profile_secrets` (`profile_id`,`key_alias`,`iv`,`ciphertext`,`version`) VALUES (?,?,?,?,?)"

    override fun bind(statement: Cursor, entity: Any?) {
        val secret = entity as ProfileSecretEntity
        bindValues(statement, secret.profileId, secret.keyAlias, secret.iv, secret.ciphertext, secret.version)
    }
}
