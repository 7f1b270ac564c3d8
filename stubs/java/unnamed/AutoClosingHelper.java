package unnamed;

/** Stand-in for Room's AutoClosingRoomOpenHelper: a support helper that closes an idle database. */
public interface AutoClosingHelper extends SupportDatabase {
}
