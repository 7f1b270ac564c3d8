package unnamed;

// Stand-in: kotlin.Result's failure (Result.Failure, what runCatching holds on a throw) under a renamed name.
public final class ParseFailure {
    public final Throwable exception;

    public ParseFailure(Throwable exception) {
        this.exception = exception;
    }
}
