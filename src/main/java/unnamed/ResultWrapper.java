package unnamed;

import java.util.Objects;

/** An error line of the balance screens: its kind, the server's retry hint in seconds and a message. */
public final class ResultWrapper {
    public final BalanceErrorKind kind;
    public final Long retryAfter;
    public final String message;

    public ResultWrapper(BalanceErrorKind kind, Long retryAfter, String message) {
        this.kind = kind;
        this.retryAfter = retryAfter;
        this.message = message;
    }

    /** Kotlin's defaults form: bit 1 of mask leaves retryAfter unset, bit 2 the message. */
    public ResultWrapper(BalanceErrorKind kind, String message, int mask) {
        this(kind, null, (mask & 4) != 0 ? null : message);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultWrapper && ((ResultWrapper) other).kind == kind
                && Objects.equals(((ResultWrapper) other).retryAfter, retryAfter) && Objects.equals(((ResultWrapper) other).message, message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, retryAfter, message);
    }
}
