package unnamed;

// Stand-in: kotlin.Result.Failure (final there) under a renamed name: the failed outcome of a
// runCatching, holding its exception. The other renamed failures extend it.
public class Failure2 {
    public final Throwable exception;

    public Failure2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Failure2 && exception.equals(((Failure2) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
