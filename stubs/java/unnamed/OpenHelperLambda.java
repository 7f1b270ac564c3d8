package unnamed;

/** Stand-in for Room's builder lambda that makes a support helper for a database without an open delegate. */
public final class OpenHelperLambda {
    public final BaseDatabase database;

    public OpenHelperLambda(BaseDatabase database) {
        this.database = database;
    }
}
