package unnamed;

/** The account server's API as the account manager holds it; AccountApi is the client. */
public interface Api {
}
