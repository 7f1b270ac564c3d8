package com.belnenex.vpn.data.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Generated;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import unnamed.StructureEncoder;
import kotlinx.serialization.UnknownFieldException;
/** How much of the account's traffic is used. */
@Serializable
public final class TrafficDto {
    public static final Companion Companion = new Companion();
    public final long upload;
    public final long download;

    public TrafficDto(long upload, long download) {
        this.upload = upload;
        this.download = download;
    }

    // seenFields has one bit per property that was present in the input
    public TrafficDto(int seenFields, long upload, long download) {
        if ((seenFields & 1) == 0) {
            this.upload = 0L;
        } else {
            this.upload = upload;
        }
        if ((seenFields & 2) == 0) {
            this.download = 0L;
            return;
        }
        this.download = download;
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.TrafficDto", INSTANCE, 2);
            serialDescriptor.addElement("upload", true);
            serialDescriptor.addElement("download", true);
            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TrafficDto) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            serializers[1] = serializers[0] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final TrafficDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seenFields = 0;
            long upload = 0L;
            long download = 0L;
            int reading = 1;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        download = input.decodeLongElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    upload = input.decodeLongElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new TrafficDto(seenFields, upload, download);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TrafficDto dto) {
            long download = dto.download;
            long upload = dto.upload;
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            if (output.shouldEncodeDefaults(descriptor) || upload != 0L) {
                output.encodeLongElement(descriptor, 0, upload);
            }
            if (output.shouldEncodeDefaults(descriptor) || download != 0L) {
                output.encodeLongElement(descriptor, 1, download);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
