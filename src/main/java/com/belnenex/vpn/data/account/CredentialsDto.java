/*
 * Holds a login and password pair and converts it to and from a kotlinx.serialization structure
 * with the elements "login" and "password". The nested serializer reads elements in whatever order
 * the decoder reports them and records each one in a bit mask. It then hands the mask and values
 * to the int-taking constructor, which rejects the object unless both bits are set. Writing always
 * emits both strings in index order, 0 then 1, and Companion.serializer exposes the single shared
 * serializer instance.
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
import kotlinx.serialization.internal.StringSerializer;

import unnamed.CoroutineScopeExtensions;
import unnamed.JvmClassUtil;
import unnamed.SynthesizedSerializer;

@Serializable
public final class CredentialsDto {
    public static final Companion Companion = new Companion();
    public final String login;
    public final String password;

    /**
     * Takes the presence mask built by deserialize: bit 1 means login was read and bit 2 means
     * password was read. Both are required, so seen & 3 must equal 3. For example, a payload with
     * only login gives seen = 1, and 1 & 3 = 1, so the constructor calls throwMissingFields and
     * then throws instead of returning.
     */
    public CredentialsDto(int seen, String login, String password) {
        if (  3 != (seen & 3)) {
            JvmClassUtil.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.login = login;
        this.password = password;
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final  SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element serializers in descriptor index order; both slots reuse the same non-null
            // string serializer, matching the two required elements.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (CredentialsDto) obj);
        }

        static {
            // INSTANCE is set before the descriptor is built because the descriptor is given this
            // serializer. Both elements are added as required (false), and their order fixes
            // indices 0 and 1 as used by deserialize and serialize.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.CredentialsDto", serializer, 2);
            classDescriptor.addElement("login", false);
            classDescriptor.addElement("password", false);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public final CredentialsDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String login = null;
            int seen = 0;
            String password = null;
            while (reading) {
                // -1 means no elements are left; index 0 is login, 1 is password, and any other
                // index throws UnknownFieldException. A repeated element overwrites the earlier
                // value.
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    login = reader.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    password = reader.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                }
            }
            reader.endStructure(serialDescriptor);
            return new CredentialsDto(seen, login, password);
        }

        public final void serialize(Encoder encoder, CredentialsDto credentialsDto) {
            // getClass() on each argument makes a null encoder or object fail with
            // NullPointerException before any structure is opened.
            encoder.getClass();
            credentialsDto.getClass();
            CoroutineScopeExtensions writer = new CoroutineScopeExtensions(encoder.beginStructure(descriptor));
            writer.writeStringElement(descriptor, 0, credentialsDto.login);
            writer.writeStringElement(descriptor, 1, credentialsDto.password);
            writer.finishWriting(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
