package unnamed;

/**
 * The servers list's "Auto" entry: whether Auto is chosen and the server it would pick now.
 */
public final class ServerSpec {
    public final boolean autoSelected;
    public final ServerConfig autoServer;

    public ServerSpec(boolean autoSelected, ServerConfig autoServer) {
        this.autoSelected = autoSelected;
        this.autoServer = autoServer;
    }
}
