/*
 * Models an error reply with an optional error string, a message and a retry_after number, all
 * nullable, and converts it through the nested serializer. Deserialize records which of the three
 * elements appeared as bits 1, 2 and 4 of a mask. The constructor keeps a value only when its bit
 * is set and leaves the rest null. Serialize writes elements in index order and leaves out each
 * null one unless writesDefaults holds, so absent and null values behave alike.
 */
package com.belnenex.vpn.data.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.CoroutineScopeExtensions;
import unnamed.MathUtils;
import unnamed.SynthesizedSerializer;

@Serializable
public final class ErrorDto {
    public static final Companion Companion = new Companion();
    public final String error;
    public final String message;
    public final Long retryAfter;

    /**
     * seen holds one bit per element: 1 for error, 2 for message, 4 for retryAfter. For example,
     * seen = 5 keeps error and retryAfter and sets message to null even if a message argument is
     * passed. No bit is required, so seen = 0 yields an object with every field null.
     */
    public ErrorDto(int seen, String error, String message, Long retryAfter) {
        if ((seen & 1) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen & 4) == 0) {
            this.retryAfter = null;
        } else {
            this.retryAfter = retryAfter;
        }
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final  SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable serializer per element in index order: the shared string serializer
            // covers error and message, and the long serializer covers retry_after.
            return new KSerializer[]{MathUtils.nullable(stringSerializer), MathUtils.nullable(stringSerializer), MathUtils.nullable(LongSerializer.INSTANCE)};
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ErrorDto) obj);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Three elements, all optional. The field retryAfter is named retry_after in the
            // serialized form, so payloads must use that spelling to reach index 2.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.ErrorDto", serializer, 3);
            classDescriptor.addElement("error", true);
            classDescriptor.addElement("message", true);
            classDescriptor.addElement("retry_after", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public final ErrorDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            int seen = 0;
            String error = null;
            String message = null;
            Long retryAfter = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the structure. Indices 0 to 2 follow the addElement order, and anything
                // else throws UnknownFieldException.
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Each read passes the current local value as the previous one, so a repeated
                    // element replaces the earlier value and sets the same bit again.
                    error = (String) reader.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, error);
                    seen |= 1;
                } else if (index == 1) {
                    message = (String) reader.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, message);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    retryAfter = (Long) reader.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, retryAfter);
                    seen |= 4;
                }
            }
            reader.endStructure(serialDescriptor);
            return new ErrorDto(seen, error, message, retryAfter);
        }

        public final void serialize(Encoder encoder, ErrorDto errorDto) {
            encoder.getClass();
            errorDto.getClass();
            // Fields are copied to locals up front, so each null check and the write that follows
            // it use the same value.
            Long retryAfter = errorDto.retryAfter;
            String message = errorDto.message;
            String error = errorDto.error;
            CoroutineScopeExtensions writer = new CoroutineScopeExtensions(encoder.beginStructure(descriptor));
            // Each element is written when writesDefaults is true or the value is non-null. With
            // writesDefaults false and only message set, only index 1 is emitted.
            if (writer.writesDefaults(descriptor) || error != null) {
                writer.writeNullableElement(descriptor, 0, StringSerializer.INSTANCE, error);
            }
            if (writer.writesDefaults(descriptor) || message != null) {
                writer.writeNullableElement(descriptor, 1, StringSerializer.INSTANCE, message);
            }
            if (writer.writesDefaults(descriptor) || retryAfter != null) {
                writer.writeNullableElement(descriptor, 2, LongSerializer.INSTANCE, retryAfter);
            }
            writer.finishWriting(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
