package unnamed;

// Stand-in: kotlin.Result's exceptionOrNull under another renamed holder.
public final class ResultHelper {
    private ResultHelper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return ResultExceptions.exceptionOrNull(result);
    }
}
