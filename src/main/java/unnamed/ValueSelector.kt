/*
 * Supplies the SQL and the parameter bindings that overwrite one profile_secrets row.
 */
package unnamed

/** Updates a profile's stored sealed secret in place. */
class ValueSelector(@JvmField val kind: Byte) : SqlExecutor() {
    override fun createQuery() =
        "UPDATE `profile_secrets` SET `profile_id` = ?,`key_alias` = ?,`iv` = ?,`ciphertext` = ?,`version` = ? WHERE `profile_id` = ?"

    override fun bind(statement: Cursor, entity: Any?) {
        val secret = entity as ProfileSecretEntity
        // profileId is bound twice, as the new column value and as the WHERE key, filling the six
        // placeholders in order.
        bindValues(statement, secret.profileId, secret.keyAlias, secret.iv, secret.ciphertext, secret.version, secret.profileId)
    }
}
