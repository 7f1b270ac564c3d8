package unnamed

/** How the account was made: with an email address or from a promo code. */
enum class AccountKind {
    EMAIL,
    PROMO,
}
