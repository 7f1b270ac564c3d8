package unnamed;

/**
 * The schema steps up to the current version (4). Each adds what the current schema has beyond the
 * step before: the sealed secrets table, the per-subscription unique key, the renamed-by-user flag.
 */
public final class Migrations {
    public static final SchemaMigration[] ALL = {
        new SchemaMigration(1, 2) {
            @Override
            public void migrate(Database database) {
                SqlExecutor.execute(database, "CREATE TABLE IF NOT EXISTS `profile_secrets` (`profile_id` TEXT NOT NULL, `key_alias` TEXT NOT NULL, `iv` BLOB NOT NULL, `ciphertext` BLOB NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`profile_id`), FOREIGN KEY(`profile_id`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            }
        },
        new SchemaMigration(2, 3) {
            @Override
            public void migrate(Database database) {
                SqlExecutor.execute(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_subscription_id_stable_key` ON `profiles` (`subscription_id`, `stable_key`)");
            }
        },
        new SchemaMigration(3, 4) {
            @Override
            public void migrate(Database database) {
                SqlExecutor.execute(database, "ALTER TABLE `profiles` ADD COLUMN `name_overridden` INTEGER NOT NULL DEFAULT 0");
            }
        },
    };

    private Migrations() {
    }
}
