package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// Stand-in: kotlinx.serialization's collection serializers R8 merged (kind 0: ArrayListSerializer,
// a List of the element serializer's values), handing on to the real ListSerializer.
public final class TaggedCollectionSerializer implements KSerializer {
    private final KSerializer delegate;
    public final byte kind;

    public TaggedCollectionSerializer(KSerializer element, byte kind) {
        this.delegate = BuiltinSerializersKt.ListSerializer(element);
        this.kind = kind;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }
}
