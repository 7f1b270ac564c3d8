package unnamed;

/** AppDatabase's companion; it holds nothing. */
public final class AppDatabaseCompanion {
}
