/*
 * Describes a node record with required node_id, name and url strings and an optional, nullable
 * ready flag, and converts it to and from kotlinx.serialization formats. deserialize records each
 * element it reads as a bit in a mask. The bit-mask constructor throws a missing-field exception
 * unless all three strings were seen, and it leaves ready null when that element is absent.
 * serialize always writes the three strings and writes ready only when it is non-null or the
 * encoder asks for defaults. The shared $serializer instance, reached through
 * Companion.serializer, owns the four-element descriptor built in its static block.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.GeneratedSerializerMarker;

@Serializable
public final class AwgNodeDto {
    public final String nodeId;
    public final String name;
    public final String url;
    /**
     * A Boolean object, not a primitive, so ready can be true, false, or null when it is absent or
     * sent as null.
     */
    public final Boolean ready;

    /**
     * nodeId, name and url are null-checked via getClass() and throw NullPointerException when
     * null. ready may be null.
     */
    public AwgNodeDto(String nodeId, String name, String url, Boolean ready) {
        nodeId.getClass();
        name.getClass();
        url.getClass();
        this.nodeId = nodeId;
        this.name = name;
        this.url = url;
        this.ready = ready;
    }

    // Deserialization constructor: each bit of seen marks a field that was present in the input.
    public AwgNodeDto(int seen, String nodeId, String name, String url, Boolean ready) {
        // Mask 7 is bits 1, 2 and 4, for indexes 0 to 2. For example, input with node_id and url
        // but no name gives seen 5, and 5 & 7 is 5, not 7, so the exception reports the name
        // element as missing.
        if (7 != (seen & 7)) {
            // node_id, name and url are required
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // The call above throws, so this line is not reached. It ends the branch without
            // assigning the final fields.
            throw null;
        }
        this.nodeId = nodeId;
        this.name = name;
        this.url = url;
        // Bit 8 is index 3, ready. An absent ready and an explicit null both end up as null.
        if ((seen & 8) == 0) {
            this.ready = null;
        } else {
            this.ready = ready;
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
            serialize(encoder, (AwgNodeDto) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public final AwgNodeDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            // ready starts as null, so for an absent element the value passed to the constructor
            // is already the default.
            Boolean ready = null;
            int seen = 0;
            String nodeId = null;
            String name = null;
            String url = null;
            while (decoding) {
                // Elements may arrive in any order. Each branch sets the bit for its index: 1, 2,
                // 4 or 8.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    nodeId = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    url = composite.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than -1..3 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null for ready is accepted and still sets bit 8.
                    ready = (Boolean) composite.decodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, ready);
                    seen |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            return new AwgNodeDto(seen, nodeId, name, url, ready);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AwgNodeDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            String nodeId = value.nodeId;
            Boolean ready = value.ready;
            // The three required strings are written every time, so the output always carries
            // every element the bit-mask constructor requires.
            composite.encodeStringElement(serialDescriptor, 0, nodeId);
            composite.encodeStringElement(serialDescriptor, 1, value.name);
            composite.encodeStringElement(serialDescriptor, 2, value.url);
            // ready is left out when null, unless shouldEncodeElementDefault returns true. Decoding then yields null
            // again.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || ready != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, value.ready);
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
            // Only the last element is registered as optional. The three registered with false
            // make up mask 7 in the bit-mask constructor.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.AwgNodeDto", serializer, 4);
            pluginDescriptor.addElement("node_id", false);
            pluginDescriptor.addElement("name", false);
            pluginDescriptor.addElement("url", false);
            pluginDescriptor.addElement("ready", true);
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
