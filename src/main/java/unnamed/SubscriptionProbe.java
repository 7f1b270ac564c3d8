package unnamed;

/** A subscription link check as its log line reads it: the account server's base URL it strips. */
public final class SubscriptionProbe {
    public final Settings settings;

    public SubscriptionProbe(String baseUrl) {
        this.settings = new Settings(new Server(baseUrl));
    }

    /** The settings the check runs with. */
    public static final class Settings {
        public final Server server;

        public Settings(Server server) {
            this.server = server;
        }
    }

    /** The account server. */
    public static final class Server {
        public final String baseUrl;

        public Server(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
