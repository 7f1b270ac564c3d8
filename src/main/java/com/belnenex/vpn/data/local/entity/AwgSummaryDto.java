/*
 * Immutable value holding a version string and nine boolean feature flags, with value equality,
 * hashing, a readable toString and a kotlinx.serialization serializer. Only version is required;
 * every flag is optional and defaults to false. Decoding accepts elements in any order and records
 * each one seen as a bit in a mask. It then hands the mask to the second constructor, which throws
 * when the version bit is missing and sets each absent flag to false. Encoding always writes
 * version, but writes a flag only when it is true or when the encoder asks for default values.
 */
package com.belnenex.vpn.data.local.entity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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

import unnamed.HashAndConcat;
import unnamed.GeneratedSerializerMarker;

@Serializable
public final class AwgSummaryDto
{
    /**
     * Entry point for serializer(), which hands out the shared generated serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * The only required field and the only non-boolean one; element index 0, mask bit 0x1.
     */
    public final String version;
    public final boolean junkPackets;
    public final boolean messagePadding;
    public final boolean customHeaders;
    public final boolean signaturePackets;
    public final boolean headerProtection;
    public final boolean contentPadding;
    public final boolean customTimings;
    public final boolean randomTrailers;
    public final boolean cookiesDisabled;
    
    /**
     * Direct construction with no checks; version must not be null, because hashCode dereferences
     * it.
     */
    public AwgSummaryDto(final String version, final boolean junkPackets, final boolean messagePadding, final boolean customHeaders, final boolean signaturePackets, final boolean headerProtection, final boolean contentPadding, final boolean customTimings, final boolean randomTrailers, final boolean cookiesDisabled) {
        this.version = version;
        this.junkPackets = junkPackets;
        this.messagePadding = messagePadding;
        this.customHeaders = customHeaders;
        this.signaturePackets = signaturePackets;
        this.headerProtection = headerProtection;
        this.contentPadding = contentPadding;
        this.customTimings = customTimings;
        this.randomTrailers = randomTrailers;
        this.cookiesDisabled = cookiesDisabled;
    }
    
    // Used by the serializer; mask bits mark which fields were present in the input.
    public AwgSummaryDto(final int mask, final String version, final boolean junkPackets, final boolean messagePadding, final boolean customHeaders, final boolean signaturePackets, final boolean headerProtection, final boolean contentPadding, final boolean customTimings, final boolean randomTrailers, final boolean cookiesDisabled) {
        // Bit 0x1 stands for version; without it decoding fails with a missing-field error built
        // from the descriptor, before any field is assigned.
        if (0x1 != (mask & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        // Each flag's bit is 1 shifted left by its element index, from 0x2 for index 1 up to 0x200
        // for index 9. A clear bit means the field was absent, so the flag takes false whatever
        // value was passed in; mask 0x5, for example, keeps only version and messagePadding.
        if ((mask & 0x2) == 0x0) {
            this.junkPackets = false;
        }
        else {
            this.junkPackets = junkPackets;
        }
        if ((mask & 0x4) == 0x0) {
            this.messagePadding = false;
        }
        else {
            this.messagePadding = messagePadding;
        }
        if ((mask & 0x8) == 0x0) {
            this.customHeaders = false;
        }
        else {
            this.customHeaders = customHeaders;
        }
        if ((mask & 0x10) == 0x0) {
            this.signaturePackets = false;
        }
        else {
            this.signaturePackets = signaturePackets;
        }
        if ((mask & 0x20) == 0x0) {
            this.headerProtection = false;
        }
        else {
            this.headerProtection = headerProtection;
        }
        if ((mask & 0x40) == 0x0) {
            this.contentPadding = false;
        }
        else {
            this.contentPadding = contentPadding;
        }
        if ((mask & 0x80) == 0x0) {
            this.customTimings = false;
        }
        else {
            this.customTimings = customTimings;
        }
        if ((mask & 0x100) == 0x0) {
            this.randomTrailers = false;
        }
        else {
            this.randomTrailers = randomTrailers;
        }
        if ((mask & 0x200) == 0x0) {
            this.cookiesDisabled = false;
            return;
        }
        this.cookiesDisabled = cookiesDisabled;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AwgSummaryDto)) {
            return false;
        }
        final AwgSummaryDto awgSummaryDto = (AwgSummaryDto)o;
        return Intrinsics.areEqual(this.version, awgSummaryDto.version) && this.junkPackets == awgSummaryDto.junkPackets && this.messagePadding == awgSummaryDto.messagePadding && this.customHeaders == awgSummaryDto.customHeaders && this.signaturePackets == awgSummaryDto.signaturePackets && this.headerProtection == awgSummaryDto.headerProtection && this.contentPadding == awgSummaryDto.contentPadding && this.customTimings == awgSummaryDto.customTimings && this.randomTrailers == awgSummaryDto.randomTrailers && this.cookiesDisabled == awgSummaryDto.cookiesDisabled;
    }
    
    @Override
    public final int hashCode() {
        final int hash = HashAndConcat.hashStep(HashAndConcat.hashStep(HashAndConcat.hashStep(HashAndConcat.hashStep(HashAndConcat.hashStep(HashAndConcat.hashStep(HashAndConcat.hashStep(HashAndConcat.hashStep(this.version.hashCode() * 31, 31, this.junkPackets), 31, this.messagePadding), 31, this.customHeaders), 31, this.signaturePackets), 31, this.headerProtection), 31, this.contentPadding), 31, this.customTimings), 31, this.randomTrailers);
        return Boolean.hashCode(this.cookiesDisabled) + hash;
    }
    
    @Override
    public final String toString() {
        return "AwgSummaryDto(version=" + this.version + ", junkPackets=" + this.junkPackets + ", messagePadding=" + this.messagePadding + ", customHeaders=" + this.customHeaders + ", signaturePackets=" + this.signaturePackets + ", headerProtection=" + this.headerProtection + ", contentPadding=" + this.contentPadding + ", customTimings=" + this.customTimings + ", randomTrailers=" + this.randomTrailers + ", cookiesDisabled=" + this.cookiesDisabled + ")";
    }
    
    /**
     * Singleton serializer; its descriptor is built once in the static block and shared by encode
     * and decode.
     */
    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer
    {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        
        private $serializer() {
        }
        
        static {
            // The serial name is the fully qualified class name with 10 elements; each element's
            // index is its addElement position below and has to match the indices used in
            // serialize, deserialize and childSerializers.
            final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.local.entity.AwgSummaryDto", $serializer.INSTANCE, 10);
            // false marks version as required; true on each flag marks it optional, which matches
            // the defaults in the mask constructor.
            pluginDescriptor.addElement("version", false);
            pluginDescriptor.addElement("junkPackets", true);
            pluginDescriptor.addElement("messagePadding", true);
            pluginDescriptor.addElement("customHeaders", true);
            pluginDescriptor.addElement("signaturePackets", true);
            pluginDescriptor.addElement("headerProtection", true);
            pluginDescriptor.addElement("contentPadding", true);
            pluginDescriptor.addElement("customTimings", true);
            pluginDescriptor.addElement("randomTrailers", true);
            pluginDescriptor.addElement("cookiesDisabled", true);
            descriptor = pluginDescriptor;
        }
        
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (AwgSummaryDto)value);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
        
        public final void serialize(final Encoder encoder, final AwgSummaryDto awgSummaryDto) {
            final SerialDescriptor descriptor = this.getDescriptor();
            // Every element write goes through this CompositeEncoder, and the structure must be
            // closed with endStructure on the same descriptor.
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Version is always written, as element 0.
            output.encodeStringElement(descriptor, 0, awgSummaryDto.version);
            // A false flag is skipped unless output.shouldEncodeElementDefault asks for it. A skipped flag reads back as
            // false, so omitting it changes nothing.
            if (output.shouldEncodeElementDefault(descriptor, 1) || awgSummaryDto.junkPackets) {
                output.encodeBooleanElement(descriptor, 1, awgSummaryDto.junkPackets);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || awgSummaryDto.messagePadding) {
                output.encodeBooleanElement(descriptor, 2, awgSummaryDto.messagePadding);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || awgSummaryDto.customHeaders) {
                output.encodeBooleanElement(descriptor, 3, awgSummaryDto.customHeaders);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || awgSummaryDto.signaturePackets) {
                output.encodeBooleanElement(descriptor, 4, awgSummaryDto.signaturePackets);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || awgSummaryDto.headerProtection) {
                output.encodeBooleanElement(descriptor, 5, awgSummaryDto.headerProtection);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || awgSummaryDto.contentPadding) {
                output.encodeBooleanElement(descriptor, 6, awgSummaryDto.contentPadding);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || awgSummaryDto.customTimings) {
                output.encodeBooleanElement(descriptor, 7, awgSummaryDto.customTimings);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || awgSummaryDto.randomTrailers) {
                output.encodeBooleanElement(descriptor, 8, awgSummaryDto.randomTrailers);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || awgSummaryDto.cookiesDisabled) {
                output.encodeBooleanElement(descriptor, 9, awgSummaryDto.cookiesDisabled);
            }
            // Closes the object; it has to come after the last element write.
            output.endStructure(descriptor);
        }
        
        @Override
        public final AwgSummaryDto deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            // mask gets one bit per element read. The flag locals start at false, so a skipped
            // flag ends up false even before the constructor checks its bit.
            int mask = 0;
            boolean junkPackets = false;
            boolean messagePadding = false;
            boolean customHeaders = false;
            boolean signaturePackets = false;
            boolean headerProtection = false;
            boolean contentPadding = false;
            boolean customTimings = false;
            boolean randomTrailers = false;
            boolean cookiesDisabled = false;
            // version stays null until element 0 is read; the constructor catches that case
            // through the missing 0x1 bit rather than through this null.
            String version = null;
            boolean reading = true;
            while (reading) {
                // Returns the index of the next element in input order, or -1 once the structure
                // has no more elements.
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // A repeated key overwrites the earlier value and sets the same bit again,
                        // so the last occurrence wins.
                        version = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        junkPackets = input.decodeBooleanElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        messagePadding = input.decodeBooleanElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        customHeaders = input.decodeBooleanElement(descriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        signaturePackets = input.decodeBooleanElement(descriptor, 4);
                        mask |= 0x10;
                        continue;
                    case 5:
                        headerProtection = input.decodeBooleanElement(descriptor, 5);
                        mask |= 0x20;
                        continue;
                    case 6:
                        contentPadding = input.decodeBooleanElement(descriptor, 6);
                        mask |= 0x40;
                        continue;
                    case 7:
                        customTimings = input.decodeBooleanElement(descriptor, 7);
                        mask |= 0x80;
                        continue;
                    case 8:
                        randomTrailers = input.decodeBooleanElement(descriptor, 8);
                        mask |= 0x100;
                        continue;
                    case 9:
                        cookiesDisabled = input.decodeBooleanElement(descriptor, 9);
                        mask |= 0x200;
                        continue;
                    default:
                        // Any index outside 0 to 9 stops decoding with UnknownFieldException
                        // carrying that index.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Example: input holding only version and customTimings gives mask 0x1 | 0x80 = 0x81,
            // so customTimings keeps its decoded value and the other eight flags become false.
            return new AwgSummaryDto(mask, version, junkPackets, messagePadding, customHeaders, signaturePackets, headerProtection, contentPadding, customTimings, randomTrailers, cookiesDisabled);
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[] { (KSerializer)StringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE };
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
    
    public static final class Companion
    {
        /**
         * Always returns the same $serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
