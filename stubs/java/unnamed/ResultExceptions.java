package unnamed;

import kotlin.Result;

// Stand-in: kotlin.Result's exceptionOrNull under a renamed holder, for kotlin's own failures and
// the renamed ones.
public final class ResultExceptions {
    private ResultExceptions() {
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure2) {
            return ((Failure2) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
