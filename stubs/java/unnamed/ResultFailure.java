package unnamed;

// Stand-in: kotlin.Result.Failure under another renamed name.
public final class ResultFailure extends Failure2 {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
