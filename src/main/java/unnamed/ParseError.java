/*
 * A value type holding one message; equality and hash depend on the message text alone.
 */
package unnamed;

/** Why a body or config gave no usable profile. */
public final class ParseError {
    public final String message;

    public ParseError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        // message must be non-null, because equals and hashCode call its methods directly.
        return this == obj || obj instanceof ParseError && message.equals(((ParseError) obj).message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "ParseError(message=" + message + ')';
    }
}
