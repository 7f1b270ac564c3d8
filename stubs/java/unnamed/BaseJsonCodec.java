package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

// Stand-in: kotlinx.serialization.json.Json's abstract base (Json.Default and JsonImpl extend it)
// under a renamed name: its serializers module, decode and encode.
public abstract class BaseJsonCodec {
    public final TaggedStub module;

    protected BaseJsonCodec(TaggedStub module) {
        this.module = module;
    }

    public abstract Object decode(String text, DeserializationStrategy deserializer);

    public abstract String encode(SerializationStrategy serializer, Object value);
}
