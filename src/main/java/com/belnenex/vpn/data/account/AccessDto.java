/*
 * Holds an access record made of a vpn flag and an optional reason string, and converts it to and
 * from kotlinx.serialization formats. The nested $serializer owns a two-element descriptor that
 * its static block builds once. deserialize reads elements in whatever order the decoder reports,
 * records each one as a bit in a mask, and passes the mask to the bit-mask constructor, which puts
 * false or null in place of anything absent. serialize does the reverse and leaves out values
 * equal to those defaults, so a round trip restores the same fields. Companion.serializer returns
 * the single shared $serializer.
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
public final class AccessDto {
    public final boolean vpn;
    public final String reason;

    /**
     * Arguments come in the order reason then vpn, the reverse of the field order. Nothing is
     * null-checked, so reason may be null.
     */
    public AccessDto(String reason, boolean vpn) {
        this.vpn = vpn;
        this.reason = reason;
    }

    /**
     * Gives vpn false and reason null, the same values the bit-mask constructor uses for absent
     * elements. AccountDto builds one of these as its default access value.
     */
    public AccessDto() {
        this(null, false);
    }

    // Deserialization constructor: each bit of seen marks a field that was present in the input.
    public AccessDto(int seen, String reason, boolean vpn) {
        // Bit 1 is element index 0 (vpn) and bit 2 is index 1 (reason), following the order of the
        // addElement calls in the serializer's static block.
        this.vpn = (seen & 1) == 0 ? false : vpn;
        if ((seen & 2) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }
    }

    public static final Companion Companion = new Companion();

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * The single shared instance. It is assigned in the static block before the descriptor is
         * built, because the descriptor is constructed with a reference to it.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point required by the interface. A value of any other class fails the
            // cast with ClassCastException.
            serialize(encoder, (AccessDto) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow descriptor index order: index 0 is vpn as a plain boolean, and index
            // 1 is reason as a nullable string.
            KSerializer nullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{BooleanSerializer.INSTANCE, nullable};
        }

        @Override
        public final AccessDto deserialize(Decoder decoder) {
            boolean vpn;
            int seen;
            String reason;
            // getClass() serves as a null check: a null decoder throws NullPointerException before
            // any structure is opened.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int seenBits = 0;
            String decodedReason = null;
            boolean decoding = true;
            vpn = false;
            while (decoding) {
                // The decoder returns indexes in input order, or -1 once the structure is
                // exhausted. For example, input holding only reason gives seen 2, so the
                // constructor sets vpn to false.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    vpn = composite.decodeBooleanElement(serialDescriptor, 0);
                    seenBits |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than -1, 0 or 1 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null for reason is accepted and still sets bit 2. The stored
                    // value is then null, the same as an absent reason.
                    decodedReason = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, decodedReason);
                    seenBits |= 2;
                }
            }
            composite.endStructure(serialDescriptor);
            reason = decodedReason;
            seen = seenBits;
            return new AccessDto(seen, reason, vpn);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AccessDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // vpn is written only when true, unless shouldEncodeElementDefault returns true. Decoding restores the omitted
            // default to false, so both sides must keep false as the default.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.vpn) {
                composite.encodeBooleanElement(serialDescriptor, 0, value.vpn);
            }
            // reason is left out when null, and an absent reason decodes back to null, so both
            // cases read back the same.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.reason != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.reason);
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
            // The count 2 must equal the number of addElement calls below. Their order fixes the indexes
            // used by deserialize, serialize and childSerializers.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.AccessDto", serializer, 2);
            pluginDescriptor.addElement("vpn", true);
            pluginDescriptor.addElement("reason", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Callers get the serializer here. It is always the same $serializer.INSTANCE object.
            return $serializer.INSTANCE;
        }
    }
}
