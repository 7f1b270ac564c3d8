/*
 * Schema whose unknown-field operations work on a message's UnknownFieldSet. Equality and hashing
 * delegate to that set, the serialized size is computed once and cached on it, and merging goes
 * through SchemaUtil.mergeFields. isInitialized, writeTo, writeUnknownFields and readFromStream
 * never return normally. newInstance derives a fresh message from the stored default instance.
 */
package unnamed;

public final class UnknownFieldSetSchema implements Schema {

    public final MessageDefaultInstance defaultInstance;

    public final UnknownFieldsHelper unknownFieldsHelper;

    public final ExtensionSchema extensionSchema;

    public UnknownFieldSetSchema(
            final UnknownFieldsHelper unknownFieldsSchema,
            final ExtensionSchema extensionSchema,
            final MessageDefaultInstance defaultInstance) {
        super();
        this.unknownFieldsHelper = unknownFieldsSchema;
        // Only extensionSchema is checked for null up front; the other two arguments are stored as
        // given.
        if(extensionSchema == null)
            throw new NullPointerException();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean isInitialized(Object owner) {
        extensionSchema.getClass();
        IndexMessages.unsupported(owner);
        throw null;
    }

    @Override
    public final void writeTo(Object owner, MessageWriter writer) {
        extensionSchema.getClass();
        IndexMessages.unsupported(owner);
        throw null;
    }

    @Override
    public final void writeUnknownFields(Object owner) {
        unknownFieldsHelper.getClass();
        UnknownFieldSet unknown = ((Message2) owner).unknownFields;
        if (unknown.frozen) {
            unknown.frozen = false;
        }
        extensionSchema.getClass();

        IndexMessages.unsupported(owner);
        throw null;
    }

    @Override
    public final boolean unknownFieldsEqual(Message2 _this, Message2 other) {
        unknownFieldsHelper.getClass();
        if (!_this.unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashUnknownFields(Message2 message) {
        unknownFieldsHelper.getClass();
        return message.unknownFields.hashCode();
    }

    /**
     * Returns the cached size unless it is -1, the not-yet-computed marker; an empty set caches 0.
     * Each entry counts two tag-1 tags, the field number as a varint, a tag-2 tag, and field 3
     * holding the value bytes.
     */
    @Override
    public final int getSerializedSizeOf(Message2 message) {
        unknownFieldsHelper.getClass();
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        int serializedSize = unknownFieldSet.serializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        for (int i2 = 0; i2 < unknownFieldSet.count; i2++) {
            // The low three bits of a tag hold the wire type, so a tag of 26 gives field number 3.
            int fieldNumber = unknownFieldSet.tags[i2] >>> 3;
            // Every stored value must be a ByteString, or this cast fails.
            ByteString value = (ByteString) unknownFieldSet.values[i2];
            int serializedSizeRepeated =
                    CodedSize.tagSize(1) * 2 +
                    CodedSize.varintSize(fieldNumber) +
                    CodedSize.tagSize(2) +
                    CodedSize.bytesFieldSize(3, value);
            size += serializedSizeRepeated;
        }
        unknownFieldSet.serializedSize = size;
        return size;
    }

    @Override
    public final void readFromStream(final Object owner, OperandArgs reader, ExtensionRegistry extensionRegistry) {
        unknownFieldsHelper.getClass();
        UnknownFieldsHelper.reset(owner);

        extensionSchema.getClass();

        owner.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeUnknownFields(Object _this, Object other) {
        SchemaUtil.mergeFields(
                this.unknownFieldsHelper,
                _this,
                other);
    }

    @Override
    public final Message2 newInstance() {
        MessageDefaultInstance defaultInstance = this.defaultInstance;
        // A Message2 default instance supplies the new message through its own newInstance.
        if ((defaultInstance instanceof Message2)) {
            return ((Message2) defaultInstance).newInstance();
        } else {
            return ((MessageBuilder) ((Message2) defaultInstance).dynamicMethod(5)).build();
        }
    }
}
