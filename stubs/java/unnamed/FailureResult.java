package unnamed;

// Stand-in: kotlin.Result.Failure under another renamed name.
public final class FailureResult extends Failure2 {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
