/*
 * Carries an auth failure's kind, an optional server message and an optional retry delay, and
 * turns it into display text from string resources. Equality, hashing and the text form all cover
 * the three fields.
 */
package unnamed;

import com.belnenex.vpn.R;

/** Why an auth or account step was refused (its kind, and the server's message when there was one): a message the screens show. */
public final class AuthError implements TextSource {
    public final AuthErrorKind kind;
    public final String serverMessage;
    /**
     * Used only by equality, hashing and toString. resolve never reads it, so the shown text does
     * not include a wait time.
     */
    public final Long retryAfterSeconds;

    public AuthError(AuthErrorKind kind, String serverMessage, Long retryAfterSeconds) {
        this.kind = kind;
        this.serverMessage = serverMessage;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    /** The message for the kind; a refusal of no known kind shows the server's own message when it sent one. */
    @Override
    public final String resolve(android.content.res.Resources resources) {
        // Each known kind maps to one fixed string and ignores serverMessage. For example,
        // RATE_LIMITED with a message of "slow down" still shows auth_err_rate.
        switch (kind) {
            case EMPTY:
                return resources.getString(R.string.auth_err_empty);
            case INVALID_EMAIL:
                return resources.getString(R.string.auth_err_invalid_email);
            case SHORT_PASSWORD:
                return resources.getString(R.string.auth_err_short_password);
            case INVALID_CODE:
                return resources.getString(R.string.auth_err_invalid_code);
            case INVALID_CREDENTIALS:
                return resources.getString(R.string.auth_err_invalid_credentials);
            case EMAIL_TAKEN:
                return resources.getString(R.string.auth_err_email_taken);
            case BLOCKED:
                return resources.getString(R.string.auth_err_blocked);
            case RATE_LIMITED:
                return resources.getString(R.string.auth_err_rate);
            case OFFLINE:
                return resources.getString(R.string.auth_err_offline);
            default:
                // With no server message, the generic auth_err_other string is shown.
                return serverMessage != null ? serverMessage : resources.getString(R.string.auth_err_other);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.kind.hashCode();
        // Combines kind, message and delay with the usual 31 multiplier, a null field adding 0, so
        // errors that are equal under equals also hash alike.
        result = 31 * result + (this.serverMessage == null ? 0 : this.serverMessage.hashCode());
        return 31 * result + (this.retryAfterSeconds != null ? this.retryAfterSeconds.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthError)) return false;
        AuthError that = (AuthError) other;
        // kind is compared by reference, which holds because each enum constant is a single
        // instance.
        return this.kind == that.kind && 
               CoroutineScopeExtensions.equal(this.serverMessage, that.serverMessage) && 
               CoroutineScopeExtensions.equal(this.retryAfterSeconds, that.retryAfterSeconds);
    }

    @Override
    public final String toString() {
        return "AuthError(kind=" + kind + ", serverMessage=" + serverMessage + ", retryAfterSeconds=" + retryAfterSeconds + ")";
    }
}
