/*
 * Wraps a single paid_until long that may be null, with a nested serializer that maps it to and
 * from an element named paid_until. Deserialize reads at most that one element and sets bit 1 when
 * it appears. The constructor uses that bit to keep or null the value. Serialize writes the
 * element only when it is non-null or writesDefaults holds.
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

import unnamed.CoroutineScopeExtensions;
import unnamed.MathUtils;
import unnamed.SynthesizedSerializer;

@Serializable
public final class PaidUntilDto {
    public static final Companion Companion = new Companion();
    public final Long paidUntil;

    /**
     * Bit 1 of seen marks paid_until as read. seen = 0, as from an empty structure, gives
     * paidUntil null, the same result as an explicit null.
     */
    public PaidUntilDto(int seen, Long paidUntil) {
        if ((seen & 1) == 0) {
            this.paidUntil = null;
        } else {
            this.paidUntil = paidUntil;
        }
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final  SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Nullable long serializer, so an explicit null is accepted.
            return new KSerializer[]{MathUtils.nullable(LongSerializer.INSTANCE)};
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PaidUntilDto) obj);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.PaidUntilDto", serializer, 1);
            // Marked optional, so an empty structure decodes without a missing-field error.
            classDescriptor.addElement("paid_until", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public final PaidUntilDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            Long paidUntil = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // Only index 0 exists: -1 ends the loop and any other index throws
                // UnknownFieldException.
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated paid_until replaces the earlier value; the local is passed as the
                    // previous value.
                    paidUntil = (Long) reader.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, paidUntil);
                    seen |= 1;
                }
            }
            reader.endStructure(serialDescriptor);
            return new PaidUntilDto(seen, paidUntil);
        }

        public final void serialize(Encoder encoder, PaidUntilDto paidUntilDto) {
            encoder.getClass();
            // getClass() on both arguments makes a null encoder or object fail with
            // NullPointerException before writing starts.
            paidUntilDto.getClass();
            Long paidUntil = paidUntilDto.paidUntil;
            CoroutineScopeExtensions writer = new CoroutineScopeExtensions(encoder.beginStructure(descriptor));
            // With writesDefaults false, a null paidUntil produces an empty structure, which
            // deserialize turns back into null.
            if (writer.writesDefaults(descriptor) || paidUntil != null) {
                writer.writeNullableElement(descriptor, 0, LongSerializer.INSTANCE, paidUntil);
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
