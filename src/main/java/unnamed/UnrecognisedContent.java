package unnamed;

/** A body that is neither a config nor a link list; preview describes its size. */
public final class UnrecognisedContent {
    public final String preview;

    public UnrecognisedContent(String preview) {
        this.preview = preview;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof UnrecognisedContent && preview.equals(((UnrecognisedContent) obj).preview);
    }

    @Override
    public int hashCode() {
        return preview.hashCode();
    }

    @Override
    public String toString() {
        return "UnrecognisedContent(preview=" + preview + ')';
    }
}
