/*
 * Groups credentials, a session and an account, as CredentialsDto, SessionDto and AccountDto, into
 * one serializable reply. The nested serializer delegates each element to that type's own
 * serializer. It gathers the decoded parts and a bit mask before calling the mask-taking
 * constructor, which requires all three. Serialize always writes the three nested objects in index
 * order: credentials, session, account.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.CoroutineScopeExtensions;
import unnamed.JvmClassUtil;
import unnamed.SynthesizedSerializer;

@Serializable
public final class PromoIssuedDto {
    public static final Companion Companion = new Companion();
    public final AccountDto account;
    public final CredentialsDto credentials;
    public final SessionDto session;

    /**
     * Parameters follow element index order (credentials, session, account), not the field
     * declaration order. Every element is required: seen & 7 must equal 7, so a payload lacking
     * session gives seen = 5 and the constructor throws instead of returning.
     */
    public PromoIssuedDto(int seen, CredentialsDto credentialsDto, SessionDto sessionDto, AccountDto accountDto) {
        if (  7 != (seen & 7)) {
            JvmClassUtil.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.credentials = credentialsDto;
        this.session = sessionDto;
        this.account = accountDto;
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final  SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in index order 0 to 2, each being the nested type's
            // shared instance.
            return new KSerializer[]{CredentialsDto.$serializer.INSTANCE, SessionDto.$serializer.INSTANCE, AccountDto.$serializer.INSTANCE};
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PromoIssuedDto) obj);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.PromoIssuedDto", serializer, 3);
            // All three elements are required (false). Their order here defines the indices used
            // by deserialize and serialize, and the constructor's bits 1, 2 and 4.
            classDescriptor.addElement("credentials", false);
            classDescriptor.addElement("session", false);
            classDescriptor.addElement("account", false);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public final PromoIssuedDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            CredentialsDto credentialsDto = null;
            SessionDto sessionDto = null;
            AccountDto accountDto = null;
            while (reading) {
                // -1 ends the structure, and indices beyond 2 throw UnknownFieldException.
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Each nested read passes the current local as the previous value and sets
                    // that element's bit: credentials 1, session 2, account 4.
                    credentialsDto = (CredentialsDto) reader.decodeSerializableElement(serialDescriptor, 0, CredentialsDto.$serializer.INSTANCE, credentialsDto);
                    seen |= 1;
                } else if (index == 1) {
                    sessionDto = (SessionDto) reader.decodeSerializableElement(serialDescriptor, 1, SessionDto.$serializer.INSTANCE, sessionDto);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    accountDto = (AccountDto) reader.decodeSerializableElement(serialDescriptor, 2, AccountDto.$serializer.INSTANCE, accountDto);
                    seen |= 4;
                }
            }
            // endStructure runs before the constructor checks the mask, so a missing element is
            // reported only after the whole structure is consumed.
            reader.endStructure(serialDescriptor);
            return new PromoIssuedDto(seen, credentialsDto, sessionDto, accountDto);
        }

        public final void serialize(Encoder encoder, PromoIssuedDto promoIssuedDto) {
            encoder.getClass();
            // getClass() makes a null encoder or object fail with NullPointerException before
            // writing.
            promoIssuedDto.getClass();
            CoroutineScopeExtensions writer = new CoroutineScopeExtensions(encoder.beginStructure(descriptor));
            // No element is conditional here, so writesDefaults is never consulted; each nested
            // object goes through its own serializer.
            writer.writeElement(descriptor, 0, CredentialsDto.$serializer.INSTANCE, promoIssuedDto.credentials);
            writer.writeElement(descriptor, 1, SessionDto.$serializer.INSTANCE, promoIssuedDto.session);
            writer.writeElement(descriptor, 2, AccountDto.$serializer.INSTANCE, promoIssuedDto.account);
            writer.finishWriting(descriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance, the entry point for encoding or decoding this
         * type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
