package unnamed;

import kotlinx.serialization.SerializationException;

// Stand-in: kotlinx.serialization.UnknownFieldException (final there) under R8 name.
public class uh3 extends SerializationException {
    public uh3(int index) {
        super("An unknown field for index " + index);
    }
}
