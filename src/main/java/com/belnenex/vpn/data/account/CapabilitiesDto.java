/*
 * Carries two boolean flags, email_registration and password_reset, plus an optional support_url
 * string, and converts them to and from kotlinx.serialization formats. Every element is optional.
 * deserialize marks each element it reads as a bit in a mask, and the bit-mask constructor puts
 * false or null in place of anything unmarked, so an empty object still decodes. serialize mirrors
 * those defaults by leaving out false flags and a null URL. The class has only the bit-mask
 * constructor, so instances come from deserialize or from callers that pass a mask themselves.
 */
package com.belnenex.vpn.data.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.GeneratedSerializerMarker;

@Serializable
public final class CapabilitiesDto {
    public final boolean emailRegistration;
    public final boolean passwordReset;
    public final String supportUrl;

    // Deserialization constructor: each bit of seen marks a field that was present in the input.
    public CapabilitiesDto(String supportUrl, int seen, boolean emailRegistration, boolean passwordReset) {
        if ((seen & 1) == 0) {
            this.emailRegistration = false;
        } else {
            this.emailRegistration = emailRegistration;
        }
        if ((seen & 2) == 0) {
            this.passwordReset = false;
        } else {
            this.passwordReset = passwordReset;
        }
        if ((seen & 4) == 0) {
            this.supportUrl = null;
        } else {
            this.supportUrl = supportUrl;
        }
    }

    public static final Companion Companion = new Companion();

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CapabilitiesDto) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow indexes 0 to 2: two plain booleans, then a nullable string for
            // support_url. One BooleanSerializer instance fills both flag slots.
            KSerializer nullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{booleanSerializer, booleanSerializer, nullable};
        }

        @Override
        public final CapabilitiesDto deserialize(Decoder decoder) {
            boolean passwordReset;
            String supportUrl;
            int seen;
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            // seenBits and the flag locals start at 0 and false, so an element that never appears
            // stays unmarked and already holds its default.
            int seenBits = 0;
            String decodedUrl = null;
            passwordReset = false;
            boolean emailRegistration = false;
            while (decoding) {
                // Indexes 0, 1 and 2 set bits 1, 2 and 4, and -1 ends the loop. For example, input
                // with only password_reset yields seen 2.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    emailRegistration = composite.decodeBooleanElement(serialDescriptor, 0);
                    seenBits |= 1;
                } else if (index == 1) {
                    passwordReset = composite.decodeBooleanElement(serialDescriptor, 1);
                    seenBits |= 2;
                } else {
                    if (index != 2) {
                        // Any index other than -1, 0, 1 or 2 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null for support_url is accepted and still sets bit 4. The
                    // stored value is then null, the same as when the element is absent.
                    decodedUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, decodedUrl);
                    seenBits |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            supportUrl = decodedUrl;
            seen = seenBits;
            // The mask is final at this point, so the constructor alone decides which arguments
            // are kept and which become defaults.
            return new CapabilitiesDto(supportUrl, seen, emailRegistration, passwordReset);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, CapabilitiesDto value) {
            encoder.getClass();
            // A null encoder or value throws NullPointerException through getClass() before the
            // structure is opened.
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            String supportUrl = value.supportUrl;
            boolean passwordReset = value.passwordReset;
            boolean emailRegistration = value.emailRegistration;
            // Flags are written only when true, and supportUrl only when non-null, unless shouldEncodeElementDefault
            // returns true. An all-default instance therefore writes no elements.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || emailRegistration) {
                composite.encodeBooleanElement(serialDescriptor, 0, value.emailRegistration);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || passwordReset) {
                composite.encodeBooleanElement(serialDescriptor, 1, value.passwordReset);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || supportUrl != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.supportUrl);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 3 must equal the number of addElement calls. Their order fixes the indexes and bits
            // used above.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.CapabilitiesDto", serializer, 3);
            // All three elements are registered as optional, so the descriptor has no required
            // elements, and the bit-mask constructor has no missing-field check.
            pluginDescriptor.addElement("email_registration", true);
            pluginDescriptor.addElement("password_reset", true);
            pluginDescriptor.addElement("support_url", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the one shared serializer instance, never a new one.
            return $serializer.INSTANCE;
        }
    }
}
