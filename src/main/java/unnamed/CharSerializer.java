/*
 * Serializes one Character as a primitive char through kotlinx.serialization, using a single
 * shared INSTANCE and a descriptor named kotlin.Char of kind CHAR.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded char is autoboxed into a Character for the untyped return.
        return decoder.decodeChar();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a Character fails here with ClassCastException, and a null fails
        // when it is unboxed for encodeChar.
        Character ch = (Character) value;
        encoder.encodeChar(ch);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
