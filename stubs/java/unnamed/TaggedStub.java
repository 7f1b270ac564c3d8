package unnamed;

// Stand-in: classes R8 merged under one name: a Json's serializers module (kotlinx.serialization's
// SerializersModule, held in value) and a kind-picked helper (ScrollHelper's kind 28).
public final class TaggedStub {
    public final Object value;
    public final byte kind;

    public TaggedStub(byte kind) {
        this.value = null;
        this.kind = kind;
    }

    public TaggedStub(Object value) {
        this.value = value;
        this.kind = 0;
    }
}
