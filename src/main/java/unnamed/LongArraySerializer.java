/*
 * Serializes long arrays for kotlinx.serialization. Decoding appends each long to a growable
 * builder, encoding writes the first size elements by index, and the empty value is a new
 * zero-length array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializers.SERIALIZER);

    @Override
    public final int collectionSize(Object obj) {
        long[] arr = (long[]) obj;
        return arr.length;
    }

    @Override
    public final void readElement(InputDecoder decoder, int index, Object output) {
        LongArrayBuilder builder = (LongArrayBuilder) output;
        long value = decoder.decodeLongElement(descriptor, index);
        // Capacity is ensured before each write, so position can always be incremented into the
        // buffer.
        PrimitiveArrayBuilders.ensureCapacity(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] arr = (long[]) obj;
        LongArrayBuilder builder = new LongArrayBuilder();
        builder.buffer = arr;
        // The builder starts on the given array itself with position at its end, so decoded
        // elements are appended after the existing ones.
        builder.position = arr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final void writeContent(CoroutineScopeExtensions encoder, Object content, int size) {
        long[] arr = (long[]) content;
        // Only indices below size are written, even if the array is longer.
        for (int i = 0; i < size; i++) {
            encoder.encodeLongElement(descriptor, i, arr[i]);
        }
    }

    public LongArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
