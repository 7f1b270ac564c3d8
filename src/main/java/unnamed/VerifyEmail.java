/*
 * Authentication state waiting on verification of one email address; equality and hash use only
 * that address, and toString prints it under the name Verify.
 */
package unnamed;

public final class VerifyEmail implements AuthState {
    public final String email;
    public VerifyEmail(String email) {
        this.email = email;
    }
    public String toString() {
        return "Verify(email=" + this.email + ")";
    }
    public int hashCode() {
        return this.email.hashCode();
    }
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerifyEmail)) {
            return false;
        } else {
            VerifyEmail that = (VerifyEmail)other;
            return CoroutineScopeExtensions.areEqual(this.email, that.email);
        }
    }
}
