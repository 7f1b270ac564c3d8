package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

// Stand-in: kotlinx.serialization.encoding.CompositeDecoder (R8 name), wrapping the one that
// beginStructure returns: m decodeElementIndex, e decodeBooleanElement, i decodeStringElement,
// r decodeNullableSerializableElement, v decodeSerializableElement, p endStructure.
public final class o30 {
    private final CompositeDecoder decoder;

    public o30(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public int m(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public boolean e(SerialDescriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public String i(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public Object r(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previous);
    }

    public Object v(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previous);
    }

    public void p(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
