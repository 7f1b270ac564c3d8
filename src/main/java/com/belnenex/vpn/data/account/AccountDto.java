/*
 * Models an account record and converts it to and from kotlinx.serialization formats under
 * snake_case element names. The record holds identity strings, e-mail and status values,
 * paid_until, access, device and session objects, a subscriptions map, an awg_nodes list, traffic,
 * a promo flag and a support link. deserialize loops over the indexes the decoder reports, fills a
 * local for each element, and sets bit 1 << index in a mask. The bit-mask constructor then rejects
 * input that lacks account_id or email and fills every other absent field with a fixed default.
 * serialize always writes the two required strings and writes each other element only when it
 * differs from that default. Nested objects go to their own serializers, while the map and the
 * list use the lazily created serializers held in lazySerializers.
 */
package com.belnenex.vpn.data.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.GeneratedSerializerMarker;
import unnamed.SerializerFactory;

@Serializable
public final class AccountDto {
    public final String accountId;
    public final String email;
    public final boolean emailVerified;
    public final String kind;
    public final String status;
    public final Long paidUntil;
    public final AccessDto access;
    public final DeviceDto device;
    public final SessionDto session;
    public final Map subscriptions;
    public final List awgNodes;
    public final TrafficDto traffic;
    public final boolean promoAvailable;
    public final String supportUrl;

    /**
     * accountId, email and status are null-checked with getClass() and throw NullPointerException
     * when null. kind and all other reference arguments may be null. awgNodes is typed ArrayList
     * here but stored as a List.
     */
    public AccountDto(String accountId, String email, boolean emailVerified, String kind, String status, Long paidUntil, AccessDto access, DeviceDto device, SessionDto session, Map subscriptions, ArrayList awgNodes, TrafficDto traffic, boolean promoAvailable, String supportUrl) {
        accountId.getClass();
        email.getClass();
        status.getClass();
        this.accountId = accountId;
        this.email = email;
        this.emailVerified = emailVerified;
        this.kind = kind;
        this.status = status;
        this.paidUntil = paidUntil;
        this.access = access;
        this.device = device;
        this.session = session;
        this.subscriptions = subscriptions;
        this.awgNodes = awgNodes;
        this.traffic = traffic;
        this.promoAvailable = promoAvailable;
        this.supportUrl = supportUrl;
    }

    // Deserialization constructor: each bit of seen marks a field that was present in the input.
    public AccountDto(int seen, String accountId, String email, boolean emailVerified, String kind, String status, Long paidUntil, AccessDto access, DeviceDto device, SessionDto session, Map subscriptions, List awgNodes, TrafficDto traffic, boolean promoAvailable, String supportUrl) {
        // Mask 3 covers bit 1 (account_id) and bit 2 (email). For example, input with only
        // account_id gives seen 1, and 1 & 3 is 1, not 3, so the exception is thrown and reports
        // email as missing.
        if (3 != (seen & 3)) {
            // account_id and email are required
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return. This throw only ends the branch, so the
            // final fields need no assignment on this path.
            throw null;
        }
        this.accountId = accountId;
        this.email = email;
        // From here each optional bit is tested on its own. Bit 1 << i stands for element index i,
        // for example 4 for email_verified (index 2) and 8192 for support_url (index 13).
        if ((seen & 4) == 0) {
            this.emailVerified = false;
        } else {
            this.emailVerified = emailVerified;
        }
        if ((seen & 8) == 0) {
            // An absent kind becomes "email", which is also the value serialize leaves out. The
            // two must stay equal, or an omitted kind would read back as something else.
            this.kind = "email";
        } else {
            this.kind = kind;
        }
        if ((seen & 16) == 0) {
            // An absent status becomes the empty string rather than null, and a present one comes
            // from decodeStringElement, so status is never null after deserialization.
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen & 32) == 0) {
            this.paidUntil = null;
        } else {
            this.paidUntil = paidUntil;
        }
        if ((seen & 64) == 0) {
            // Each instance gets its own fresh AccessDto (vpn false, reason null) when access is
            // absent, so access is never null after deserialization.
            this.access = new AccessDto();
        } else {
            this.access = access;
        }
        if ((seen & 128) == 0) {
            this.device = null;
        } else {
            this.device = device;
        }
        if ((seen & 256) == 0) {
            this.session = null;
        } else {
            this.session = session;
        }
        if ((seen & 512) == 0) {
            // The default map MapsKt.emptyMap() is also the value serialize checks before writing
            // subscriptions.
            this.subscriptions = MapsKt.emptyMap();
        } else {
            this.subscriptions = subscriptions;
        }
        if ((seen & 1024) == 0) {
            // awgNodes defaults to null while subscriptions defaults to an empty map, so code
            // reading an account must handle a null list.
            this.awgNodes = null;
        } else {
            this.awgNodes = awgNodes;
        }
        if ((seen & 2048) == 0) {
            this.traffic = null;
        } else {
            this.traffic = traffic;
        }
        if ((seen & 4096) == 0) {
            this.promoAvailable = false;
        } else {
            this.promoAvailable = promoAvailable;
        }
        if ((seen & 8192) == 0) {
            this.supportUrl = null;
        } else {
            this.supportUrl = supportUrl;
        }
    }

    // Lazily created serializers for the subscriptions map (index 9) and the awg_nodes list (index 10).
    public static final Lazy[] lazySerializers = {null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory((byte) 0)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory((byte) 1)), null, null, null};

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
            serialize(encoder, (AccountDto) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = lazySerializers;
            KSerializer nullable = BuiltinSerializersKt.getNullable(DeviceDto.$serializer.INSTANCE);
            // The entries must follow the descriptor indexes 0..13. Indexes 9 and 10 read the
            // lazily created serializers from lazySerializers. Index 10 is wrapped in getNullable and
            // index 9 is not, matching decodeNullableSerializableElement and decodeSerializableElement in deserialize.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), AccessDto.$serializer.INSTANCE, nullable, BuiltinSerializersKt.getNullable(SessionDto.$serializer.INSTANCE), (KSerializer) serializers[9].getValue(), BuiltinSerializersKt.getNullable((KSerializer) serializers[10].getValue()), BuiltinSerializersKt.getNullable(TrafficDto.$serializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final AccountDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = lazySerializers;
            SessionDto session = null;
            String supportUrl = null;
            Map subscriptions = null;
            List awgNodes = null;
            String accountId = null;
            String email = null;
            TrafficDto traffic = null;
            String kind = null;
            String status = null;
            Long paidUntil = null;
            AccessDto access = null;
            DeviceDto device = null;
            // seen collects one bit for each decoded element. Booleans start false and references
            // start null, and these are the values passed on for elements that never appear.
            int seen = 0;
            boolean decoding = true;
            boolean emailVerified = false;
            boolean promoAvailable = false;
            while (decoding) {
                // Elements arrive in input order, not index order. Each case stores its value and
                // sets the bit for its index.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        accountId = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        email = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        emailVerified = composite.decodeBooleanElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        kind = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        status = composite.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // An explicit null for paid_until is accepted and still sets bit 32. The
                        // resulting null equals the default for an absent value.
                        paidUntil = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, paidUntil);
                        seen |= 32;
                        break;
                    case 6:
                        // access is decoded with the non-nullable variant, which matches the plain
                        // AccessDto serializer at index 6 in childSerializers.
                        access = (AccessDto) composite.decodeSerializableElement(serialDescriptor, 6, AccessDto.$serializer.INSTANCE, access);
                        seen |= 64;
                        break;
                    case 7:
                        device = (DeviceDto) composite.decodeNullableSerializableElement(serialDescriptor, 7, DeviceDto.$serializer.INSTANCE, device);
                        seen |= 128;
                        break;
                    case 8:
                        session = (SessionDto) composite.decodeNullableSerializableElement(serialDescriptor, 8, SessionDto.$serializer.INSTANCE, session);
                        seen |= 256;
                        break;
                    case 9:
                        // The map serializer is fetched from the shared Lazy slot and created on
                        // first use. The same slot serves childSerializers and serialize.
                        subscriptions = (Map) composite.decodeSerializableElement(serialDescriptor, 9, (KSerializer) serializers[9].getValue(), subscriptions);
                        seen |= 512;
                        break;
                    case 10:
                        awgNodes = (List) composite.decodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) serializers[10].getValue(), awgNodes);
                        seen |= 1024;
                        break;
                    case 11:
                        traffic = (TrafficDto) composite.decodeNullableSerializableElement(serialDescriptor, 11, TrafficDto.$serializer.INSTANCE, traffic);
                        seen |= 2048;
                        break;
                    case 12:
                        promoAvailable = composite.decodeBooleanElement(serialDescriptor, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        supportUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, supportUrl);
                        seen |= 8192;
                        break;
                    default:
                        // Any index outside -1..13 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // The required-field check happens inside this constructor, so it runs only after the
            // whole structure has been consumed.
            return new AccountDto(seen, accountId, email, emailVerified, kind, status, paidUntil, access, device, session, subscriptions, awgNodes, traffic, promoAvailable, supportUrl);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AccountDto value) {
            encoder.getClass();
            // A null encoder or value throws NullPointerException here through getClass().
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = AccountDto.lazySerializers;
            String accountId = value.accountId;
            TrafficDto traffic = value.traffic;
            List awgNodes = value.awgNodes;
            Map subscriptions = value.subscriptions;
            SessionDto session = value.session;
            DeviceDto device = value.device;
            AccessDto access = value.access;
            Long paidUntil = value.paidUntil;
            String status = value.status;
            String kind = value.kind;
            boolean emailVerified = value.emailVerified;
            boolean promoAvailable = value.promoAvailable;
            String supportUrl = value.supportUrl;
            // account_id and email are always written. Each later field is skipped when it equals
            // its decoding default, unless shouldEncodeElementDefault returns true.
            composite.encodeStringElement(serialDescriptor, 0, accountId);
            composite.encodeStringElement(serialDescriptor, 1, value.email);
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || emailVerified) {
                composite.encodeBooleanElement(serialDescriptor, 2, value.emailVerified);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(kind, "email")) {
                composite.encodeStringElement(serialDescriptor, 3, value.kind);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(status, "")) {
                composite.encodeStringElement(serialDescriptor, 4, value.status);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || paidUntil != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, value.paidUntil);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(access, new AccessDto())) {
                composite.encodeSerializableElement(serialDescriptor, 6, AccessDto.$serializer.INSTANCE, value.access);
            }
            // device, session, awg_nodes, traffic and support_url are each skipped when null,
            // matching the null defaults the bit-mask constructor gives them.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || device != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, DeviceDto.$serializer.INSTANCE, value.device);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || session != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 8, SessionDto.$serializer.INSTANCE, value.session);
            }
            // Map.equals compares contents, so any empty map counts as the default and is skipped,
            // not only MapsKt.emptyMap(). A map with one entry is written.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(subscriptions, MapsKt.emptyMap())) {
                composite.encodeSerializableElement(serialDescriptor, 9, (KSerializer) serializers[9].getValue(), value.subscriptions);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || awgNodes != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) serializers[10].getValue(), value.awgNodes);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || traffic != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 11, TrafficDto.$serializer.INSTANCE, value.traffic);
            }
            // promo_available is written only when true, the counterpart of bit 4096 defaulting to
            // false.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 12) || promoAvailable) {
                composite.encodeBooleanElement(serialDescriptor, 12, value.promoAvailable);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 13) || supportUrl != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, supportUrl);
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
            // The count 14 must equal the number of addElement calls. Only the two entries registered with
            // false are required, which matches mask 3 in the bit-mask constructor.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.AccountDto", serializer, 14);
            pluginDescriptor.addElement("account_id", false);
            pluginDescriptor.addElement("email", false);
            pluginDescriptor.addElement("email_verified", true);
            pluginDescriptor.addElement("kind", true);
            pluginDescriptor.addElement("status", true);
            pluginDescriptor.addElement("paid_until", true);
            pluginDescriptor.addElement("access", true);
            pluginDescriptor.addElement("device", true);
            pluginDescriptor.addElement("session", true);
            pluginDescriptor.addElement("subscriptions", true);
            pluginDescriptor.addElement("awg_nodes", true);
            pluginDescriptor.addElement("traffic", true);
            pluginDescriptor.addElement("promo_available", true);
            pluginDescriptor.addElement("support_url", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared instance, whose 14-element descriptor the static block builds
            // once.
            return $serializer.INSTANCE;
        }
    }
}
