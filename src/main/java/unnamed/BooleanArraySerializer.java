/*
 * Serializes primitive boolean arrays through a composite encoder and rebuilds them through a
 * buffer-based merge. serialize measures the array, opens a structure with the encoder, writes
 * each element by index and closes the structure. deserialize delegates to merge, which starts
 * from createBuffer. The descriptor is built once from the element serializer's descriptor and is
 * shared by every element write.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Base serializer for primitive arrays; the default buffer and element writer handle boolean
 * arrays. Elements are written one by one instead of through an iterator.
 */
public abstract class BooleanArraySerializer extends CollectionSerializerBase {
  public final BooleanArrayDescriptor descriptor;

  public BooleanArraySerializer(KSerializer primitiveSerializer) {
    super(primitiveSerializer);
    this.descriptor = new BooleanArrayDescriptor(primitiveSerializer.getDescriptor());
  }

  public Object emptyBuffer() {
    return new boolean[0];
  }

  /**
   * Always throws, so any caller that walks the elements through an iterator fails here instead of
   * boxing each boolean.
   */
  @Override
  public final Iterator iterator(Object obj) {
    throw new IllegalStateException(
        "This method lead to boxing and must not be used, use writeContents instead");
  }

  @Override
  public final Object createBuffer() {
    return toBuffer(emptyBuffer());
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    return merge(decoder);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return this.descriptor;
  }

  /**
   * Writes elements 0 to size-1, using the index as the element position; a size larger than the
   * array length throws ArrayIndexOutOfBoundsException.
   */
  public void writeContents(CoroutineScopeExtensions compositeEncoder, Object content, int size) {
    boolean[] values = (boolean[]) content;
    for (int i = 0; i < size; i++) {
      compositeEncoder.encodeBooleanElement(this.descriptor, i, values[i]);
    }
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    int size = collectionSize(obj);
    BooleanArrayDescriptor descriptor = this.descriptor;
    CoroutineScopeExtensions compositeEncoder = encoder.m(descriptor);
    writeContents(compositeEncoder, obj, size);
    // Closing with the same descriptor ends the structure that encoder.m opened above, after every
    // element has been written.
    compositeEncoder.endStructure(descriptor);
  }
}
