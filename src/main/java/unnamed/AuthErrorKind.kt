package unnamed

/** Why an auth step was refused: a form check, or the server's answer. */
enum class AuthErrorKind {
    EMPTY,
    INVALID_EMAIL,
    SHORT_PASSWORD,
    INVALID_CODE,
    INVALID_CREDENTIALS,
    EMAIL_TAKEN,
    BLOCKED,
    RATE_LIMITED,
    OFFLINE,
    OTHER,
    ;

    companion object {
        /** The kind of a server error reply. */
        @JvmStatic
        fun of(failure: ApiFailureInfo): AuthErrorKind = when (failure.error) {
            "invalid_credentials" -> INVALID_CREDENTIALS
            "invalid_code" -> INVALID_CODE
            "invalid_email" -> INVALID_EMAIL
            "weak_password" -> SHORT_PASSWORD
            "email_taken" -> EMAIL_TAKEN
            "account_blocked" -> BLOCKED
            "rate_limited" -> RATE_LIMITED
            else -> if (failure.code == 429) RATE_LIMITED else OTHER
        }
    }
}
