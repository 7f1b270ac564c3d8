package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// Stand-in: kotlinx.serialization's PolymorphicSerializer (an interface's serializer) under a
// renamed name, handing on to the real one.
public final class InterfaceSerializer implements KSerializer<Object> {
    private final PolymorphicSerializer<Object> real;

    @SuppressWarnings("unchecked")
    public InterfaceSerializer(KClass baseClass) {
        this.real = new PolymorphicSerializer<>((KClass<Object>) baseClass);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
