/*
 * Carries optional subscription details (title, byte counts, expiry, two URLs, announce text) in
 * eight final nullable fields, and converts them to and from kotlinx.serialization formats. The
 * nested $serializer declares the elements in a fixed order, with indices 0 to 7. Decoding reads
 * them in any input order, sets one mask bit per index seen and passes the mask to the mask-taking
 * constructor, which nulls each element whose bit is clear. Encoding writes by the same indices
 * and leaves out nulls unless the format asks for defaults, and Companion.serializer() hands out
 * the single $serializer instance.
 */
package com.belnenex.vpn.data.local.entity;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StructureEncoder;
import unnamed.Synthesized;
import kotlinx.serialization.UnknownFieldException;
/**
 * Subscription meta-information: provider title, traffic quota usage and
 * account expiry. Every field is optional.
 */
@Serializable
public final class SubscriptionMetaDto {
    /**
     * The single Companion instance, through which callers reach the serializer.
     */
    public static final Companion Companion = new Companion();

    /**
     * The subscription title.
     */
    public final String title;

    /**
     * Bytes used for uplink traffic.
     */
    public final Long uploadBytes;

    /**
     * Bytes used for downlink traffic.
     */
    public final Long downloadBytes;

    /**
     * Total traffic quota in bytes.
     */
    public final Long totalBytes;

    /**
     * Epoch millis when the subscription expires.
     */
    public final Long expiresAtMs;

    /**
     * Provider support contact link.
     */
    public final String supportUrl;

    /**
     * Provider web page for the account.
     */
    public final String webPageUrl;

    /**
     * Free-form provider announce message.
     */
    public final String announce;

    /**
     * Stores each argument exactly as given, with no checks, so any of them may be null and an
     * inconsistent byte count, such as used bytes above totalBytes, is kept as is.
     */
    public SubscriptionMetaDto(String title, Long uploadBytes, Long downloadBytes, Long totalBytes, Long expiresAtMs,
            String supportUrl, String webPageUrl, String announce) {
        this.title = title;
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
        this.totalBytes = totalBytes;
        this.expiresAtMs = expiresAtMs;
        this.supportUrl = supportUrl;
        this.webPageUrl = webPageUrl;
        this.announce = announce;
    }

    /**
     * Used by the generated serializer; each bit of {@code seenMask} marks a
     * property that was present in the input, absent ones become null.
     */
    public SubscriptionMetaDto(int seenMask, String title, Long uploadBytes, Long downloadBytes, Long totalBytes,
            Long expiresAtMs, String supportUrl, String webPageUrl, String announce) {
        // Bit n of seenMask stands for element index n in the descriptor: 1 title, 2 uploadBytes,
        // 4 downloadBytes, 8 totalBytes, 0x10 expiresAtMs, 0x20 supportUrl, 0x40 webPageUrl, 0x80
        // announce. For example, a mask of 0x12 keeps only uploadBytes and expiresAtMs and sets
        // the other six fields to null even when non-null arguments were passed; bits above 0x80
        // are ignored.
        if ((seenMask & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seenMask & 2) == 0) {
            this.uploadBytes = null;
        } else {
            this.uploadBytes = uploadBytes;
        }
        if ((seenMask & 4) == 0) {
            this.downloadBytes = null;
        } else {
            this.downloadBytes = downloadBytes;
        }
        if ((seenMask & 8) == 0) {
            this.totalBytes = null;
        } else {
            this.totalBytes = totalBytes;
        }
        if ((seenMask & 0x10) == 0) {
            this.expiresAtMs = null;
        } else {
            this.expiresAtMs = expiresAtMs;
        }
        if ((seenMask & 0x20) == 0) {
            this.supportUrl = null;
        } else {
            this.supportUrl = supportUrl;
        }
        if ((seenMask & 0x40) == 0) {
            this.webPageUrl = null;
        } else {
            this.webPageUrl = webPageUrl;
        }
        // The return after nulling announce skips the final assignment, so each path assigns every
        // final field exactly once.
        if ((seenMask & 0x80) == 0) {
            this.announce = null;
            return;
        }
        this.announce = announce;
    }

    /**
     * Compares the eight fields in declaration order through StructureEncoder.areEqual and returns
     * false at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here rather than
        // throwing.
        if (!(other instanceof SubscriptionMetaDto)) {
            return false;
        }
        SubscriptionMetaDto dto = (SubscriptionMetaDto) other;
        if (!StructureEncoder.areEqual(title, dto.title)) {
            return false;
        }
        if (!StructureEncoder.areEqual(uploadBytes, dto.uploadBytes)) {
            return false;
        }
        if (!StructureEncoder.areEqual(downloadBytes, dto.downloadBytes)) {
            return false;
        }
        if (!StructureEncoder.areEqual(totalBytes, dto.totalBytes)) {
            return false;
        }
        if (!StructureEncoder.areEqual(expiresAtMs, dto.expiresAtMs)) {
            return false;
        }
        if (!StructureEncoder.areEqual(supportUrl, dto.supportUrl)) {
            return false;
        }
        if (!StructureEncoder.areEqual(webPageUrl, dto.webPageUrl)) {
            return false;
        }
        if (!StructureEncoder.areEqual(announce, dto.announce)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null field adding 0. For
     * example, all-null fields give 0, and only announce set to "a" gives 97, that string's hash.
     * Sums overflow and wrap silently as int arithmetic.
     */
    @Override
    public final int hashCode() {
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = (result + (uploadBytes == null ? 0 : uploadBytes.hashCode())) * 31;
        result = (result + (downloadBytes == null ? 0 : downloadBytes.hashCode())) * 31;
        result = (result + (totalBytes == null ? 0 : totalBytes.hashCode())) * 31;
        result = (result + (expiresAtMs == null ? 0 : expiresAtMs.hashCode())) * 31;
        result = (result + (supportUrl == null ? 0 : supportUrl.hashCode())) * 31;
        result = (result + (webPageUrl == null ? 0 : webPageUrl.hashCode())) * 31;
        return result + (announce == null ? 0 : announce.hashCode());
    }

    /**
     * Prints all eight fields in declaration order, nulls as the text null, with values such as
     * announce inserted unescaped and untruncated.
     */
    @Override
    public final String toString() {
        return "SubscriptionMetaDto(title=" + title + ", uploadBytes=" + uploadBytes + ", downloadBytes="
                + downloadBytes + ", totalBytes=" + totalBytes + ", expiresAtMs=" + expiresAtMs + ", supportUrl="
                + supportUrl + ", webPageUrl=" + webPageUrl + ", announce=" + announce + ")";
    }

    /**
     * The kotlinx.serialization serializer for this class; its private constructor leaves INSTANCE
     * as the only instance, which Companion.serializer() returns.
     */
    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Runs once at class initialization, after INSTANCE is assigned, because static
            // initializers run in textual order. The addElement order fixes the element indices 0
            // to 7 that childSerializers, the deserialize switch, the seenMask bits and serialize
            // all rely on, so reordering one means reordering all, and the count 8 must match the
            // number of elements added. The true flag marks each element optional, so an input may
            // leave any of them out.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.belnenex.vpn.data.local.entity.SubscriptionMetaDto", INSTANCE, 8);
            pluginDescriptor.addElement("title", true);
            pluginDescriptor.addElement("uploadBytes", true);
            pluginDescriptor.addElement("downloadBytes", true);
            pluginDescriptor.addElement("totalBytes", true);
            pluginDescriptor.addElement("expiresAtMs", true);
            pluginDescriptor.addElement("supportUrl", true);
            pluginDescriptor.addElement("webPageUrl", true);
            pluginDescriptor.addElement("announce", true);
            descriptor = pluginDescriptor;
        }

        /**
         * Bridge for the untyped interface method: it casts and delegates, so a value of another
         * type fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SubscriptionMetaDto) value);
        }

        private $serializer() {}

        /**
         * Position n must serialize element n: nullable String for 0 and for 5 to 7, nullable Long
         * for 1 to 4, matching the serializers used in deserialize and serialize.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer titleSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{titleSerializer, BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SubscriptionMetaDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Every local starts at null and seenMask at 0, so an empty structure yields an
            // all-null object with mask 0.
            int seenMask = 0;
            String title = null;
            Long uploadBytes = null;
            Long downloadBytes = null;
            Long totalBytes = null;
            Long expiresAtMs = null;
            String supportUrl = null;
            String webPageUrl = null;
            String announce = null;
            boolean readNext = true;
            while (readNext) {
                // The decoder reports element indices in input order, not descriptor order, and
                // reports -1 once the structure has no more elements.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        // Clearing readNext and continuing re-tests the loop condition, which ends
                        // the loop.
                        readNext = false;
                        continue;
                    case 0:
                        // Each case passes the value decoded so far as the previous value and sets
                        // its mask bit even when the decoded value is null. An explicit null and
                        // an absent key therefore both end as null: input holding title null and
                        // totalBytes 5 gives mask 9, title null, totalBytes 5 and the rest null.
                        title = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                                StringSerializer.INSTANCE, title);
                        seenMask |= 1;
                        continue;
                    case 1:
                        uploadBytes = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                LongSerializer.INSTANCE, uploadBytes);
                        seenMask |= 2;
                        continue;
                    case 2:
                        downloadBytes = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                LongSerializer.INSTANCE, downloadBytes);
                        seenMask |= 4;
                        continue;
                    case 3:
                        totalBytes = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                                LongSerializer.INSTANCE, totalBytes);
                        seenMask |= 8;
                        continue;
                    case 4:
                        expiresAtMs = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                                LongSerializer.INSTANCE, expiresAtMs);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        supportUrl = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                                StringSerializer.INSTANCE, supportUrl);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        webPageUrl = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                                StringSerializer.INSTANCE, webPageUrl);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        announce = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
                                StringSerializer.INSTANCE, announce);
                        seenMask |= 0x80;
                        continue;
                    default:
                        // Any index outside 0 to 7 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed only after the loop ends, before the object is built from
            // the collected values and mask.
            compositeDecoder.endStructure(descriptor);
            return new SubscriptionMetaDto(seenMask, title, uploadBytes, downloadBytes, totalBytes, expiresAtMs,
                    supportUrl, webPageUrl, announce);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the eight fields into locals, then writes them inside one structure opened with
         * the descriptor and wrapped in a StructureEncoder, through which every element write and
         * endStructure pass.
         */
        public final void serialize(Encoder encoder, SubscriptionMetaDto dto) {
            String announce = dto.announce;
            String webPageUrl = dto.webPageUrl;
            String supportUrl = dto.supportUrl;
            Long expiresAtMs = dto.expiresAtMs;
            Long totalBytes = dto.totalBytes;
            Long downloadBytes = dto.downloadBytes;
            Long uploadBytes = dto.uploadBytes;
            String title = dto.title;
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder structureEncoder = new StructureEncoder(encoder.beginStructure(descriptor));
            // A null element is left out unless shouldEncodeDefaults returns true for the
            // descriptor, in which case the null is written. Either way decoding gives null back,
            // so the round trip keeps the value.
            if (structureEncoder.shouldEncodeDefaults(descriptor) || title != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || uploadBytes != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, uploadBytes);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || downloadBytes != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE,
                        downloadBytes);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || totalBytes != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, totalBytes);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || expiresAtMs != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, expiresAtMs);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || supportUrl != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE,
                        supportUrl);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || webPageUrl != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE,
                        webPageUrl);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor) || announce != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, announce);
            }
            // Closes the structure after all eight elements have been considered, matching the
            // beginStructure above.
            structureEncoder.endStructure(descriptor);
        }

        /**
         * The class has no type parameters, so the list of their serializers is empty.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Static accessor whose serializer() returns the shared $serializer.INSTANCE, typed as a raw
     * KSerializer.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
