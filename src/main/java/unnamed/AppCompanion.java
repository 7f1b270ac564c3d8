package unnamed;

/** BelnenexApp's companion object; it holds no members. */
public final class AppCompanion {
}
