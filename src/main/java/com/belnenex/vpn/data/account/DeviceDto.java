/*
 * Carries a device name and an optional since timestamp as nullable values, serialized through the
 * nested serializer under the element names "name" and "since". Both elements are optional.
 * Deserialize tracks which ones appeared in a bit mask, and the mask-taking constructor stores
 * null for any that did not. Serialize leaves out null fields unless the writer reports that
 * defaults are written, so an absent value and an explicit null decode to the same object.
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
public final class DeviceDto {
    public static final Companion Companion = new Companion();
    public final String name;
    public final Long since;

    /**
     * Builds a device with only a name; since stays null, the same value an absent since element
     * decodes to.
     */
    public DeviceDto(String name) {
        this.name = name;
        this.since = null;
    }

    /**
     * Bit 1 marks name as read and bit 2 marks since. A cleared bit forces null regardless of the
     * argument, so seen = 1 with name "phone" gives name "phone" and since null.
     */
    public DeviceDto(int seen, String name, Long since) {
        if ((seen & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.since = null;
        } else {
            this.since = since;
        }
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final  SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Both element serializers are wrapped as nullable, so an explicit null decodes for
            // either element.
            return new KSerializer[]{MathUtils.nullable(StringSerializer.INSTANCE), MathUtils.nullable(LongSerializer.INSTANCE)};
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (DeviceDto) obj);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.DeviceDto", serializer, 2);
            // true marks each element optional, which lets a payload omit it without a
            // missing-field error.
            classDescriptor.addElement("name", true);
            classDescriptor.addElement("since", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public final DeviceDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            int seen = 0;
            String name = null;
            Long since = null;
            boolean reading = true;
            while (reading) {
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The current local is passed as the previous value, and a second name element
                    // replaces the first.
                    name = (String) reader.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, name);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    since = (Long) reader.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, since);
                    seen |= 2;
                }
            }
            reader.endStructure(serialDescriptor);
            return new DeviceDto(seen, name, since);
        }

        public final void serialize(Encoder encoder, DeviceDto deviceDto) {
            encoder.getClass();
            deviceDto.getClass();
            Long since = deviceDto.since;
            String name = deviceDto.name;
            CoroutineScopeExtensions writer = new CoroutineScopeExtensions(encoder.beginStructure(descriptor));
            // A null name is skipped unless writesDefaults is true for the descriptor, while a
            // non-null name is always written. The same rule applies to since below.
            if (writer.writesDefaults(descriptor) || name != null) {
                writer.writeNullableElement(descriptor, 0, StringSerializer.INSTANCE, name);
            }
            if (writer.writesDefaults(descriptor) || since != null) {
                writer.writeNullableElement(descriptor, 1, LongSerializer.INSTANCE, since);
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
