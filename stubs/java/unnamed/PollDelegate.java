package unnamed;

// Stand-in for Navigation's route builder of a serializable route: path segments and query parameters.
public final class PollDelegate {
    public final Object serializer;
    public String path;
    private final StringBuilder query = new StringBuilder();

    public PollDelegate(Object serializer, String path) {
        this.serializer = serializer;
        this.path = path;
    }

    public void addQuery(String name, String value) {
        query.append(query.length() == 0 ? '?' : '&').append(name).append('=').append(value);
    }

    public String build() {
        return path + query;
    }
}
