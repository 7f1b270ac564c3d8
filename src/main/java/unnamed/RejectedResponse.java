/*
 * Value describing a rejected request: an int status, a required code string, an optional message
 * and an optional retry delay in seconds. equals, hashCode and toString cover all four fields in
 * the same order.
 */
package unnamed;

public final class RejectedResponse implements RejectionInfo {
    public final int status;
    public final String code;
    public final String message;
    public final Long retryAfterSeconds;

    public RejectedResponse(int status, String code, String message, Long retryAfterSeconds) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RejectedResponse) {
                RejectedResponse that = (RejectedResponse) other;
                // code is dereferenced directly, so it must not be null. message and
                // retryAfterSeconds compare null-safely.
                return this.status == that.status
                        && this.code.equals(that.code)
                        && ObjectUtil.areEqual(this.message, that.message)
                        && ObjectUtil.areEqual(this.retryAfterSeconds, that.retryAfterSeconds);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = HashCombiner.withString(Integer.hashCode(this.status) * 31, 31, this.code);
        h = (h + (this.message == null ? 0 : this.message.hashCode())) * 31;
        // A null retry delay adds 0 to the hash, just as 0L does. The two hash the same but are
        // not equal.
        return h + (this.retryAfterSeconds == null ? 0 : this.retryAfterSeconds.hashCode());
    }

    @Override
    public final String toString() {
        return "Rejected(status=" + this.status + ", code=" + this.code + ", message=" + this.message + ", retryAfterSeconds=" + this.retryAfterSeconds + ")";
    }
}
