package unnamed;

/** A subscription line that was not imported, with the reason. */
public final class SkippedLink {
    public final String message;

    public SkippedLink(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "SkippedLink(message=" + message + ')';
    }
}
