package unnamed;

/** Stand-in for Room's RoomDatabase.JournalMode. */
public enum JournalModeOption {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
