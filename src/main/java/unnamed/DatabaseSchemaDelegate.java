/*
 * Describes one fixed database schema of three tables and acts as the lifecycle delegate for it.
 * The tables are subscriptions, profiles (whose subscription_id points at a subscription) and
 * profile_secrets (keyed by a profile id). createAllTables builds the tables, their indexes and a
 * one-row master table holding an identity hash, and dropAllTables removes the three data tables.
 * onValidateSchema rebuilds the expected shape of each table in memory and compares it with what
 * ResultUtils.readTableInfo reports from the live database. The column lists there mirror the DDL
 * strings, so a change to one must be made to the other or validation fails.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Abstract, so it is only used through a subclass; the constructor values are kept as public final
 * fields, and none of the methods here read them.
 */
public abstract class DatabaseSchemaDelegate {
    public final int version;
    public final String databaseName;
    public final String identityHash;

    public DatabaseSchemaDelegate(int version, String databaseName, String identityHash) {
        this.version = version;
        this.databaseName = databaseName;
        this.identityHash = identityHash;
    }

    /**
     * Does nothing beyond the null check: database.getClass() throws NullPointerException when
     * database is null, and that is the only effect of this hook and of onCreate.
     */
    public void onPreMigrate(Database database) {
        database.getClass();
    }

    public void onCreate(Database database) {
        database.getClass();
    }

    /**
     * Always throws IllegalStateException once the null check passes, so a caller that reaches
     * this hook on a class that does not override it fails; onPostMigrate behaves the same way.
     */
    public void onOpen(Database database) {
        database.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(Database database) {
        database.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running it on a database that
     * already has the schema changes nothing and raises no error. Tables are created in dependency
     * order: subscriptions, then profiles, which references it, then profile_secrets, which
     * references profiles.
     */
    public void createAllTables(Database database) {
        database.getClass();
        SqlExecutor.execute(
                database,
                "CREATE TABLE IF NOT EXISTS `subscriptions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `source_type` TEXT NOT NULL, `format` TEXT NOT NULL, `profile_count` INTEGER NOT NULL, `last_success_at` INTEGER, `last_attempt_at` INTEGER, `last_error` TEXT, `auto_update` INTEGER NOT NULL, `update_interval_hours` INTEGER, `meta_json` TEXT, `allow_insecure_http` INTEGER NOT NULL, `user_agent` TEXT, `custom_title` TEXT, `custom_website` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With ON DELETE CASCADE, deleting a subscription deletes its profiles, and through
        // profile_secrets' own cascade their secrets too, when the connection enforces foreign
        // keys. subscription_id may be NULL, which leaves a profile outside any subscription.
        SqlExecutor.execute(
                database,
                "CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `subscription_id` TEXT, `stable_key` TEXT NOT NULL, `name` TEXT NOT NULL, `protocol` TEXT NOT NULL, `engine_supported` INTEGER NOT NULL, `server` TEXT NOT NULL, `port` INTEGER NOT NULL, `country` TEXT, `city` TEXT, `peer_public_key` TEXT, `addresses_json` TEXT NOT NULL, `dns_json` TEXT NOT NULL, `allowed_ips_json` TEXT NOT NULL, `mtu` INTEGER, `persistent_keepalive` INTEGER, `awg_summary_json` TEXT, `latency_state` TEXT NOT NULL, `latency_ms` INTEGER, `latency_checked_at` INTEGER, `enabled` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `name_overridden` INTEGER NOT NULL DEFAULT 0, `tags_json` TEXT NOT NULL, `unknown_keys_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`subscription_id`) REFERENCES `subscriptions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlExecutor.execute(
                database,
                "CREATE INDEX IF NOT EXISTS `index_profiles_subscription_id` ON `profiles` (`subscription_id`)");
        // SQLite treats NULLs as distinct in a unique index. So stable_key only has to be unique
        // among profiles sharing the same non-null subscription_id, and two profiles with no
        // subscription may share a key.
        SqlExecutor.execute(
                database,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_subscription_id_stable_key` ON `profiles` (`subscription_id`, `stable_key`)");
        SqlExecutor.execute(
                database,
                "CREATE INDEX IF NOT EXISTS `index_profiles_favorite` ON `profiles` (`favorite`)");
        SqlExecutor.execute(
                database,
                "CREATE INDEX IF NOT EXISTS `index_profiles_protocol` ON `profiles` (`protocol`)");
        // profile_id is both the primary key and the foreign key, so each profile has at most one
        // secrets row, holding its iv and ciphertext as blobs.
        SqlExecutor.execute(
                database,
                "CREATE TABLE IF NOT EXISTS `profile_secrets` (`profile_id` TEXT NOT NULL, `key_alias` TEXT NOT NULL, `iv` BLOB NOT NULL, `ciphertext` BLOB NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`profile_id`), FOREIGN KEY(`profile_id`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlExecutor.execute(
                database,
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps the master table at one row, rewritten with
        // the same literal hash on each call.
        SqlExecutor.execute(
                database,
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '664476a54451d1dc8432b9f704403a39')");
    }

    /**
     * Drops only the three data tables; SQLite removes each table's indexes along with it, and the
     * master table with its hash stays in place.
     */
    public void dropAllTables(Database database) {
        database.getClass();
        SqlExecutor.execute(database, "DROP TABLE IF EXISTS `subscriptions`");
        SqlExecutor.execute(database, "DROP TABLE IF EXISTS `profiles`");
        SqlExecutor.execute(database, "DROP TABLE IF EXISTS `profile_secrets`");
    }

    /**
     * Checks the tables in the order subscriptions, profiles, profile_secrets and returns on the
     * first mismatch, so a later table is not read once an earlier one differs. Each expected
     * TableSchema is compared with equals against ResultUtils.readTableInfo for the same name. A
     * failed result carries the table label, the expected schema and the found schema; a success
     * has a null message.
     */
    public ValidationResult onValidateSchema(Database database) {
        database.getClass();
        Map linkedHashMap = new LinkedHashMap();
        // ColumnSchema arguments as used here are: the name, the declared type, and a not-null
        // flag matching NOT NULL in the DDL. Then come 1 only for id, which createAllTables makes
        // the primary key, the default value, and a final 1 passed for every column.
        linkedHashMap.put(
                "id",
                new ColumnSchema("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put(
                "name",
                new ColumnSchema("name", "TEXT", true, 0, null, 1));
        linkedHashMap.put(
                "url",
                new ColumnSchema("url", "TEXT", false, 0, null, 1));
        linkedHashMap.put(
                "source_type",
                new ColumnSchema("source_type", "TEXT", true, 0, null, 1));
        linkedHashMap.put(
                "format",
                new ColumnSchema("format", "TEXT", true, 0, null, 1));
        linkedHashMap.put(
                "profile_count",
                new ColumnSchema("profile_count", "INTEGER", true, 0, null, 1));
        linkedHashMap.put(
                "last_success_at",
                new ColumnSchema("last_success_at", "INTEGER", false, 0, null, 1));
        linkedHashMap.put(
                "last_attempt_at",
                new ColumnSchema("last_attempt_at", "INTEGER", false, 0, null, 1));
        linkedHashMap.put(
                "last_error",
                new ColumnSchema("last_error", "TEXT", false, 0, null, 1));
        linkedHashMap.put(
                "auto_update",
                new ColumnSchema("auto_update", "INTEGER", true, 0, null, 1));
        linkedHashMap.put(
                "update_interval_hours",
                new ColumnSchema("update_interval_hours", "INTEGER", false, 0, null, 1));
        linkedHashMap.put(
                "meta_json",
                new ColumnSchema("meta_json", "TEXT", false, 0, null, 1));
        linkedHashMap.put(
                "allow_insecure_http",
                new ColumnSchema("allow_insecure_http", "INTEGER", true, 0, null, 1));
        linkedHashMap.put(
                "user_agent",
                new ColumnSchema("user_agent", "TEXT", false, 0, null, 1));
        linkedHashMap.put(
                "custom_title",
                new ColumnSchema("custom_title", "TEXT", false, 0, null, 1));
        linkedHashMap.put(
                "custom_website",
                new ColumnSchema("custom_website", "TEXT", false, 0, null, 1));
        linkedHashMap.put(
                "created_at",
                new ColumnSchema("created_at", "INTEGER", true, 0, null, 1));
        linkedHashMap.put(
                "updated_at",
                new ColumnSchema("updated_at", "INTEGER", true, 0, null, 1));
        // subscriptions declares no foreign keys and no indexes, so both sets are passed empty.
        TableSchema tableSchema =
                new TableSchema("subscriptions", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        TableSchema tableSchemaReadTableInfo = ResultUtils.readTableInfo(database, "subscriptions");
        if (!tableSchema.equals(tableSchemaReadTableInfo)) {
            return new ValidationResult(
                    "subscriptions(com.belnenex.vpn.data.local.entity.SubscriptionEntity).\n Expected:\n"
                            + tableSchema
                            + "\n Found:\n"
                            + tableSchemaReadTableInfo,
                    false);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put(
                "id",
                new ColumnSchema("id", "TEXT", true, 1, null, 1));
        linkedHashMap2.put(
                "subscription_id",
                new ColumnSchema("subscription_id", "TEXT", false, 0, null, 1));
        linkedHashMap2.put(
                "stable_key",
                new ColumnSchema("stable_key", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "name",
                new ColumnSchema("name", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "protocol",
                new ColumnSchema("protocol", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "engine_supported",
                new ColumnSchema("engine_supported", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put(
                "server",
                new ColumnSchema("server", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "port",
                new ColumnSchema("port", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put(
                "country",
                new ColumnSchema("country", "TEXT", false, 0, null, 1));
        linkedHashMap2.put(
                "city",
                new ColumnSchema("city", "TEXT", false, 0, null, 1));
        linkedHashMap2.put(
                "peer_public_key",
                new ColumnSchema("peer_public_key", "TEXT", false, 0, null, 1));
        linkedHashMap2.put(
                "addresses_json",
                new ColumnSchema("addresses_json", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "dns_json",
                new ColumnSchema("dns_json", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "allowed_ips_json",
                new ColumnSchema("allowed_ips_json", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "mtu",
                new ColumnSchema("mtu", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put(
                "persistent_keepalive",
                new ColumnSchema("persistent_keepalive", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put(
                "awg_summary_json",
                new ColumnSchema("awg_summary_json", "TEXT", false, 0, null, 1));
        linkedHashMap2.put(
                "latency_state",
                new ColumnSchema("latency_state", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "latency_ms",
                new ColumnSchema("latency_ms", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put(
                "latency_checked_at",
                new ColumnSchema("latency_checked_at", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put(
                "enabled",
                new ColumnSchema("enabled", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put(
                "favorite",
                new ColumnSchema("favorite", "INTEGER", true, 0, null, 1));
        // The only column with a default: "0" matches DEFAULT 0 in the profiles DDL, while every
        // other column passes null.
        linkedHashMap2.put(
                "name_overridden",
                new ColumnSchema("name_overridden", "INTEGER", true, 0, "0", 1));
        linkedHashMap2.put(
                "tags_json",
                new ColumnSchema("tags_json", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "unknown_keys_json",
                new ColumnSchema("unknown_keys_json", "TEXT", true, 0, null, 1));
        linkedHashMap2.put(
                "created_at",
                new ColumnSchema("created_at", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put(
                "updated_at",
                new ColumnSchema("updated_at", "INTEGER", true, 0, null, 1));
        // Mirrors the profiles FOREIGN KEY clause: referenced table subscriptions, the CASCADE and
        // NO ACTION actions from its ON DELETE and ON UPDATE clauses, and subscription_id mapped
        // to id.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(
                new ForeignKeySchema("subscriptions", "CASCADE", "NO ACTION", ListOf.listOf("subscription_id"), ListOf.listOf("id")));
        // Holds one entry per CREATE INDEX on profiles, each column with ASC order. Only the
        // composite subscription_id plus stable_key index passes true, matching its CREATE UNIQUE
        // INDEX.
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(
                new IndexSchema("index_profiles_subscription_id", ListOf.listOf("subscription_id"), ListOf.listOf("ASC"), false));
        linkedHashSet2.add(
                new IndexSchema("index_profiles_subscription_id_stable_key", ListOf.listOf(new String[]{"subscription_id", "stable_key"}), ListOf.listOf(new String[]{"ASC", "ASC"}), true));
        linkedHashSet2.add(
                new IndexSchema("index_profiles_favorite", ListOf.listOf("favorite"), ListOf.listOf("ASC"), false));
        linkedHashSet2.add(
                new IndexSchema("index_profiles_protocol", ListOf.listOf("protocol"), ListOf.listOf("ASC"), false));
        TableSchema tableSchema2 =
                new TableSchema("profiles", linkedHashMap2, linkedHashSet, linkedHashSet2);
        TableSchema tableSchemaReadTableInfo2 = ResultUtils.readTableInfo(database, "profiles");
        if (!tableSchema2.equals(tableSchemaReadTableInfo2)) {
            return new ValidationResult(
                    "profiles(com.belnenex.vpn.data.local.entity.ProfileEntity).\n Expected:\n"
                            + tableSchema2
                            + "\n Found:\n"
                            + tableSchemaReadTableInfo2,
                    false);
        }
        Map linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put(
                "profile_id",
                new ColumnSchema("profile_id", "TEXT", true, 1, null, 1));
        linkedHashMap3.put(
                "key_alias",
                new ColumnSchema("key_alias", "TEXT", true, 0, null, 1));
        linkedHashMap3.put(
                "iv",
                new ColumnSchema("iv", "BLOB", true, 0, null, 1));
        linkedHashMap3.put(
                "ciphertext",
                new ColumnSchema("ciphertext", "BLOB", true, 0, null, 1));
        linkedHashMap3.put(
                "version",
                new ColumnSchema("version", "INTEGER", true, 0, null, 1));
        // profile_secrets has no indexes of its own, so an empty set goes in; its primary key on
        // profile_id shows only as the 1 in that column's ColumnSchema.
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        linkedHashSet3.add(
                new ForeignKeySchema("profiles", "CASCADE", "NO ACTION", ListOf.listOf("profile_id"), ListOf.listOf("id")));
        TableSchema tableSchema3 =
                new TableSchema("profile_secrets", linkedHashMap3, linkedHashSet3, new LinkedHashSet());
        TableSchema tableSchemaReadTableInfo3 = ResultUtils.readTableInfo(database, "profile_secrets");
        if (!tableSchema3.equals(tableSchemaReadTableInfo3)) {
            return new ValidationResult(
                    "profile_secrets(com.belnenex.vpn.data.local.entity.ProfileSecretEntity).\n Expected:\n"
                            + tableSchema3
                            + "\n Found:\n"
                            + tableSchemaReadTableInfo3,
                    false);
        }
        // Reached only when all three tables matched their expected schemas.
        return new ValidationResult(null, true);
    }
}
