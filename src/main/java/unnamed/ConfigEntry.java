package unnamed;

/** One imported profile and its secret (the link line or the peer's config text). */
public final class ConfigEntry {
    public final ConnectRequest request;
    public final ProfileSecret secret;

    public ConfigEntry(ConnectRequest request, ProfileSecret secret) {
        this.request = request;
        this.secret = secret;
    }

    @Override
    public String toString() {
        return "ConfigEntry(request=" + request + ", secret=" + secret + ')';
    }
}
