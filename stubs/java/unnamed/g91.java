package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

// Stand-in: kotlinx.serialization.encoding.CompositeEncoder (R8 name), wrapping the one that
// beginStructure returns: e0 asks whether defaults are written, I encodeBooleanElement,
// O encodeStringElement, M encodeNullableSerializableElement, N encodeSerializableElement,
// Q endStructure. Merged with kotlin.jvm.internal.Intrinsics: D areEqual, f0 the lateinit check.
public final class g91 {
    private final CompositeEncoder encoder;

    public g91(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public boolean e0(SerialDescriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    public void I(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public void O(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void M(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void N(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void Q(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    public static boolean D(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void f0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
