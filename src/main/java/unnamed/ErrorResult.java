package unnamed;

/** A parse that produced no profiles; error is a ParseError, UnrecognisedContent or EncryptedHappError. */
public final class ErrorResult implements ParseResult {
    public final Object error;

    public ErrorResult(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof ErrorResult && error.equals(((ErrorResult) obj).error);
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + error + ')';
    }
}
