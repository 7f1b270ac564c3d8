package com.belnenex.vpn.data.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Generated;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.StructureEncoder;
import kotlinx.serialization.UnknownFieldException;
/** The login reply: who signed in and the token to keep for later. */
@Serializable
public final class SignedInDto {
    public static final Companion Companion = new Companion();
    public final SessionDto session;
    public final AccountDto account;

    // both properties are required; seenFields has one bit per property that was present
    public SignedInDto(int seenFields, SessionDto session, AccountDto account) {
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.session = session;
        this.account = account;
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.SignedInDto", INSTANCE, 2);
            serialDescriptor.addElement("session", false);
            serialDescriptor.addElement("account", false);
            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SignedInDto) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{SessionDto.$serializer.INSTANCE, AccountDto.$serializer.INSTANCE};
        }

        @Override
        public final SignedInDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            SessionDto session = null;
            int reading = 1;
            int seenFields = 0;
            AccountDto account = null;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        account = (AccountDto) input.decodeSerializableElement(descriptor, 1,
                                AccountDto.$serializer.INSTANCE, account);
                        seenFields |= 2;
                        continue;
                    }
                    session = (SessionDto) input.decodeSerializableElement(descriptor, 0,
                            SessionDto.$serializer.INSTANCE, session);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new SignedInDto(seenFields, session, account);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SignedInDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            output.encodeSerializableElement(descriptor, 0, SessionDto.$serializer.INSTANCE, dto.session);
            output.encodeSerializableElement(descriptor, 1, AccountDto.$serializer.INSTANCE, dto.account);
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
