package com.belnenex.vpn.data.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Generated;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StructureEncoder;
import kotlinx.serialization.UnknownFieldException;
/** The auth session that came with the login. */
@Serializable
public final class SessionDto {
    public static final Companion Companion = new Companion();
    public final String token;
    public final Long expiresAt;
    public final Long offlineGraceHours;

    public SessionDto(Long expiresAt, Long offlineGraceHours) {
        token = null;
        this.expiresAt = expiresAt;
        this.offlineGraceHours = offlineGraceHours;
    }

    // seenFields has one bit per property that was present in the input
    public SessionDto(int seenFields, String token, Long expiresAt, Long offlineGraceHours) {
        if ((seenFields & 1) == 0) {
            this.token = null;
        } else {
            this.token = token;
        }
        if ((seenFields & 2) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((seenFields & 4) == 0) {
            this.offlineGraceHours = null;
            return;
        }
        this.offlineGraceHours = offlineGraceHours;
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.SessionDto", INSTANCE, 3);
            serialDescriptor.addElement("token", true);
            serialDescriptor.addElement("expires_at", true);
            serialDescriptor.addElement("offline_grace_hours", true);
            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SessionDto) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer tokenSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{tokenSerializer, BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer)};
        }

        @Override
        public final SessionDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String token = null;
            int reading = 1;
            int seenFields = 0;
            Long expiresAt = null;
            Long offlineGraceHours = null;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            offlineGraceHours = (Long) input.decodeNullableSerializableElement(descriptor, 2,
                                    LongSerializer.INSTANCE, offlineGraceHours);
                            seenFields |= 4;
                            continue;
                        }
                        expiresAt = (Long) input.decodeNullableSerializableElement(descriptor, 1,
                                LongSerializer.INSTANCE, expiresAt);
                        seenFields |= 2;
                        continue;
                    }
                    token = (String) input.decodeNullableSerializableElement(descriptor, 0,
                            StringSerializer.INSTANCE, token);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new SessionDto(seenFields, token, expiresAt, offlineGraceHours);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SessionDto dto) {
            Long offlineGraceHours = dto.offlineGraceHours;
            Long expiresAt = dto.expiresAt;
            String token = dto.token;
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            if (output.shouldEncodeDefaults(descriptor) || token != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
            }
            if (output.shouldEncodeDefaults(descriptor) || expiresAt != null) {
                output.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, expiresAt);
            }
            if (output.shouldEncodeDefaults(descriptor) || offlineGraceHours != null) {
                output.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, offlineGraceHours);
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
