package unnamed;

/** A top-up being created: its id, the session token it was made with and the request payload. */
public final class PendingTopup {
    public final String id;
    public final String token;
    public final String payload;

    public PendingTopup(String id, String token, String payload) {
        this.id = id;
        this.token = token;
        this.payload = payload;
    }
}
