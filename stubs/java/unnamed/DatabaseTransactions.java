package unnamed;

/** Stand-in for the Room class that owns compatTransactionCoroutineExecute (named by function references). */
public final class DatabaseTransactions {
    private DatabaseTransactions() {
    }
}
