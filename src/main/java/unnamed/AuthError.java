package unnamed;

public final class AuthError {
    public final AuthErrorKind kind;
    public final String serverMessage;
    public final Long retryAfterSeconds;

    public AuthError(AuthErrorKind kind, String serverMessage, Long retryAfterSeconds) {
        this.kind = kind;
        this.serverMessage = serverMessage;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public final int hashCode() {
        // kind is hashed without a null check, so a null kind throws here. A null message or retry
        // value hashes as 0.
        int result = this.kind.hashCode();
        result = 31 * result + (this.serverMessage == null ? 0 : this.serverMessage.hashCode());
        return 31 * result + (this.retryAfterSeconds != null ? this.retryAfterSeconds.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthError)) return false;
        AuthError that = (AuthError) other;
        // kind is compared by reference, and the other two fields by null-tolerant equality,
        // matching hashCode.
        return this.kind == that.kind && 
               CoroutineScopeExtensions.equal(this.serverMessage, that.serverMessage) && 
               CoroutineScopeExtensions.equal(this.retryAfterSeconds, that.retryAfterSeconds);
    }

    @Override
    public final String toString() {
        return "AuthError(kind=" + kind + ", serverMessage=" + serverMessage + ", retryAfterSeconds=" + retryAfterSeconds + ")";
    }
}
