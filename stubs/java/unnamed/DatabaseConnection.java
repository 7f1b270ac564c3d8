package unnamed;

/** Stand-in for androidx.sqlite's SupportSQLiteDatabase, the support helper's connection type. */
public interface DatabaseConnection {
}
