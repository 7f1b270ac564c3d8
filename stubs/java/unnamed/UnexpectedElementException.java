package unnamed;

import kotlinx.serialization.SerializationException;

// Stand-in: kotlinx.serialization.UnknownFieldException (final there) under a renamed name.
public class UnexpectedElementException extends SerializationException {
    public UnexpectedElementException(int index) {
        super("An unknown field for index " + index);
    }
}
