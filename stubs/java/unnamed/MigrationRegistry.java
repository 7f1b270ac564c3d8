package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Room's MigrationContainer: migrations by start and end version. */
public final class MigrationRegistry {
    public final LinkedHashMap migrations = new LinkedHashMap<>();

    public MigrationRegistry(byte kind) {
    }

    public void add(SchemaMigration migration) {
        Map targets = (Map) migrations.computeIfAbsent((int) migration.startVersion, k -> new TreeMap<>());
        targets.put((int) migration.endVersion, migration);
    }

    /** The migrations that lead from one version up to another, each step as far as it goes; null if none do. */
    public List findMigrationPath(int start, int end) {
        List path = new ArrayList<>();
        while (start < end) {
            TreeMap targets = (TreeMap) migrations.get(start);
            Map.Entry step = targets == null ? null : targets.floorEntry(end);
            if (step == null || (int) step.getKey() <= start) {
                return null;
            }
            path.add(step.getValue());
            start = (int) step.getKey();
        }
        return path;
    }
}
