package unnamed;

/** AccountApi's companion: AccountApi's statics are loaded when it is read. */
public final class AccountApiCompanion {
}
