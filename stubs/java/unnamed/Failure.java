package unnamed;

// Stand-in: kotlin.Result.Failure under another renamed name.
public final class Failure extends Failure2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
