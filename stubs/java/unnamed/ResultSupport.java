package unnamed;

// Stand-in: kotlin.Result's exceptionOrNull under another renamed holder.
public final class ResultSupport {
    private ResultSupport() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return ResultExceptions.exceptionOrNull(result);
    }
}
