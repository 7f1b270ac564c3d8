/*
 * Maps stored subscription and profile records to domain objects, and encodes subscription
 * metadata and string lists back to JSON text, all through one shared codec. Enum columns stored
 * as names are resolved by scanning the enum's constants for a matching name, with a fallback
 * constant when none matches. Optional JSON columns are decoded leniently: any Throwable while
 * decoding becomes a ParseFailure, which the mappers turn into null, or into an empty list for
 * string lists. Epoch-millisecond columns become Instants, and nullable ones stay null.
 */
package unnamed;

import com.belnenex.vpn.data.local.entity.AwgSummaryDto;
import com.belnenex.vpn.data.local.entity.SubscriptionMetaDto;

import java.time.Instant;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

public abstract class DtoMappers {
    /**
     * Built once when the class loads and shared by every decode and encode below.
     */
    public static final JsonCodec codec = ListOf.buildCodec(new TaggedLambda((byte) 11));

    /**
     * The record must be non-null, since the getClass call below throws NullPointerException
     * otherwise.
     */
    public static final RawSubscription toSubscription(SubscriptionRecord subscriptionRecord) {
        subscriptionRecord.getClass();
        String id = subscriptionRecord.id;
        String name = subscriptionRecord.name;
        String url = subscriptionRecord.url;
        String contentTypeName = subscriptionRecord.contentType;
        SubscriptionContentType type = null;
        // Linear scan for the first constant whose name() equals the stored contentType; type
        // stays null when no constant matches.
        SubscriptionContentType[] contentTypes = SubscriptionContentType.values();
        int length = contentTypes.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            SubscriptionContentType candidate = contentTypes[i];
            if (ObjectUtil.equal(candidate.name(), contentTypeName)) {
                type = candidate;
                break;
            }
            i++;
        }
        // A content type that matches no constant falls back to TEXT instead of failing the whole
        // mapping.
        if (type == null) {
            type = SubscriptionContentType.TEXT;
        }
        String formatName = subscriptionRecord.format;
        SubscriptionFormat format = null;
        SubscriptionFormat[] formats = SubscriptionFormat.values();
        int length2 = formats.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            SubscriptionFormat candidate = formats[i2];
            if (ObjectUtil.equal(candidate.name(), formatName)) {
                format = candidate;
                break;
            }
            i2++;
        }
        // The format works the same way, falling back to UNKNOWN when no constant name matches.
        if (format == null) {
            format = SubscriptionFormat.UNKNOWN;
        }
        int profileCount = subscriptionRecord.profileCount;
        Number lastUpdated = subscriptionRecord.lastUpdatedMillis;
        // Both optional timestamps stay null when their millisecond columns are null; a stored 0
        // becomes the epoch instant, not null.
        Instant lastUpdatedAt = lastUpdated != null ? Instant.ofEpochMilli(lastUpdated.longValue()) : null;
        Number expires = subscriptionRecord.lastAttemptAtMillis;
        Instant expiresAt = expires != null ? Instant.ofEpochMilli(expires.longValue()) : null;
        String lastError = subscriptionRecord.lastError;
        boolean autoUpdate = subscriptionRecord.autoUpdate;
        Integer updateIntervalHours = subscriptionRecord.updateIntervalHours;
        String metaJson = subscriptionRecord.metaJson;
        SubscriptionExtra subscriptionExtra;
        if (metaJson != null) {
            Object obj;
            // Any Throwable from decoding is caught and wrapped, so a corrupt metaJson only drops
            // the extra section instead of aborting the mapping.
            try {
                BaseJsonCodec json = codec;
                TaggedStub module = json.module;
                obj = (SubscriptionMetaDto) json.decode(metaJson, (KSerializer) SubscriptionMetaDto.Companion.serializer());
            } catch (Throwable th) {
                obj = new ParseFailure(th);
            }
            // A ParseFailure becomes null, which leaves subscriptionExtra null below.
            SubscriptionMetaDto subscriptionMetaDto = (SubscriptionMetaDto) (obj instanceof ParseFailure ? null : obj);
            if (subscriptionMetaDto != null) {
                Number expire = subscriptionMetaDto.expiresAtMs;
                Long total = subscriptionMetaDto.totalBytes;
                Long download = subscriptionMetaDto.downloadBytes;
                Long upload = subscriptionMetaDto.uploadBytes;
                SubscriptionUserInfo userInfo;
                // userInfo is dropped only when all four usage fields are absent; for example,
                // metadata holding only totalBytes of 1000 still yields a SubscriptionUserInfo
                // with null upload, null download, total 1000 and no expiry.
                if (upload == null && download == null && total == null && expire == null) {
                    userInfo = null;
                } else {
                    Instant expireAt = expire != null ? Instant.ofEpochMilli(expire.longValue()) : null;
                    userInfo = new SubscriptionUserInfo(upload, download, total, expireAt);
                }
                // The extra section exists whenever metaJson decodes, even when userInfo is null.
                subscriptionExtra = new SubscriptionExtra(subscriptionMetaDto.title, userInfo, subscriptionMetaDto.webPageUrl, subscriptionMetaDto.supportUrl, subscriptionMetaDto.announce);
            } else {
                subscriptionExtra = null;
            }
        } else {
            subscriptionExtra = null;
        }
        boolean pinned = subscriptionRecord.allowInsecureHttp;
        String userAgent = subscriptionRecord.userAgent;
        String etag = subscriptionRecord.customTitle;
        String lastModified = subscriptionRecord.customWebsite;
        Instant createdAt = Instant.ofEpochMilli(subscriptionRecord.createdAtMillis);
        createdAt.getClass();
        Instant updatedAt = Instant.ofEpochMilli(subscriptionRecord.updatedAtMillis);
        updatedAt.getClass();
        return new RawSubscription(id, name, url, type, format, profileCount, lastUpdatedAt, expiresAt, lastError, autoUpdate, updateIntervalHours, subscriptionExtra, pinned, userAgent, etag, lastModified, createdAt, updatedAt);
    }

    /**
     * The record must be non-null; its five JSON list columns must also be non-null, because
     * decodeList rejects null input with NullPointerException.
     */
    public static final ServerConfig toServerConfig(ProfileRecord profileRecord) {
        profileRecord.getClass();
        String id = profileRecord.id;
        String name = profileRecord.name;
        String remark = profileRecord.stableKey;
        String protocolName = profileRecord.protocol;
        Protocol fallback = Protocol.UNKNOWN;
        Protocol found;
        Protocol[] values = Protocol.values();
        int length = values.length;
        int i = 0;
        // Scans for the first protocol whose name() equals the stored value; found is reset to
        // null when the scan runs out, so an unrecognized name falls back to Protocol.UNKNOWN.
        while (true) {
            if (i >= length) {
                found = null;
                break;
            }
            found = values[i];
            if (ObjectUtil.equal(found.name(), protocolName)) {
                break;
            }
            i++;
        }
        Protocol protocol = found != null ? found : fallback;
        boolean enabled = profileRecord.enabled;
        String host = profileRecord.host;
        int port = profileRecord.port;
        String credential = profileRecord.country;
        String secret = profileRecord.city;
        String transport = profileRecord.peerPublicKey;
        // Each list column decodes on its own; a malformed one becomes an empty list without
        // affecting the others.
        List tags = decodeList(profileRecord.tagsJson);
        List dnsServers = decodeList(profileRecord.dnsJson);
        List routes = decodeList(profileRecord.routesJson);
        Integer mtu = profileRecord.mtu;
        ObfuscationFlags awgSummary = null;
        Integer keepalive = profileRecord.keepalive;
        String awgJson = profileRecord.awgJson;
        // awgSummary stays null both when awgJson is absent and when it fails to decode.
        if (awgJson != null) {
            Object obj;
            try {
                BaseJsonCodec json = codec;
                TaggedStub module = json.module;
                obj = (AwgSummaryDto) json.decode(awgJson, (KSerializer) AwgSummaryDto.Companion.serializer());
            } catch (Throwable th) {
                obj = new ParseFailure(th);
            }
            AwgSummaryDto awgSummaryDto = (AwgSummaryDto) (obj instanceof ParseFailure ? null : obj);
            if (awgSummaryDto != null) {
                awgSummary = new ObfuscationFlags(awgSummaryDto.version, awgSummaryDto.junkPackets, awgSummaryDto.messagePadding, awgSummaryDto.customHeaders, awgSummaryDto.signaturePackets, awgSummaryDto.headerProtection, awgSummaryDto.contentPadding, awgSummaryDto.customTimings, awgSummaryDto.randomTrailers, awgSummaryDto.cookiesDisabled);
            }
        }
        // The three latency columns are combined into one state object, so partially filled
        // columns fall back to NotMeasured rather than a half-built result.
        TimedResult connectionState = parseConnectionState(profileRecord.latencyStatus, profileRecord.latencyMs, profileRecord.latencyCheckedAtMillis);
        String subscriptionId = profileRecord.subscriptionId;
        boolean favorite = profileRecord.favorite;
        boolean hidden = profileRecord.nameOverridden;
        // Both app lists are decoded like the other list columns and then turned into sets, so
        // malformed JSON gives an empty set.
        Set includedApps = CollectionOps.toSet(decodeList(profileRecord.addressesJson));
        Set excludedApps = CollectionOps.toSet(decodeList(profileRecord.unknownKeysJson));
        Instant createdAt = Instant.ofEpochMilli(profileRecord.createdAtMillis);
        createdAt.getClass();
        Instant updatedAt = Instant.ofEpochMilli(profileRecord.updatedAtMillis);
        updatedAt.getClass();
        return new ServerConfig(id, name, remark, protocol, enabled, host, port, credential, secret, transport, tags, dnsServers, routes, mtu, keepalive, awgSummary, connectionState, subscriptionId, favorite, hidden, includedApps, excludedApps, createdAt, updatedAt);
    }

    /**
     * Flattens the extra section into a SubscriptionMetaDto and encodes it with the shared codec;
     * subscriptionExtra must be non-null.
     */
    public static final String encodeSubscriptionMeta(SubscriptionExtra subscriptionExtra) {
        subscriptionExtra.getClass();
        String title = subscriptionExtra.title;
        SubscriptionUserInfo subscriptionUserInfo = subscriptionExtra.userInfo;
        String homepage = subscriptionExtra.homepage;
        String support = subscriptionExtra.support;
        String announcement = subscriptionExtra.announcement;
        // With no userInfo, all three byte counts and the expiry are written as null; otherwise
        // the expiry Instant is stored as epoch milliseconds, or null when it is absent.
        SubscriptionMetaDto subscriptionMetaDto = new SubscriptionMetaDto(title, subscriptionUserInfo != null ? subscriptionUserInfo.uploadBytes : null, subscriptionUserInfo != null ? subscriptionUserInfo.downloadBytes : null, subscriptionUserInfo != null ? subscriptionUserInfo.totalBytes : null, (subscriptionUserInfo == null || subscriptionUserInfo.expiresAt == null) ? null : Long.valueOf(subscriptionUserInfo.expiresAt.toEpochMilli()), support, homepage, announcement);
        BaseJsonCodec json = codec;
        TaggedStub module = json.module;
        return json.encode((KSerializer) SubscriptionMetaDto.Companion.serializer(), subscriptionMetaDto);
    }

    /**
     * The list must be non-null, and each element is written as a JSON string, so it must hold
     * Strings; for example, a list of "a" and "b" encodes to a two-element JSON array of those
     * strings.
     */
    public static final String encodeList(List list) {
        list.getClass();
        BaseJsonCodec json = codec;
        TaggedStub module = json.module;
        return json.encode(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), list);
    }

    /**
     * status must be non-null. Matching is by exact string: MEASURED needs both latency and
     * timestamp, TIMEOUT and UNAVAILABLE need only the timestamp, and every other combination
     * gives NotMeasured.
     */
    public static final TimedResult parseConnectionState(String status, Integer latencyMs, Long measuredAtMillis) {
        status.getClass();
        Instant measuredAt = measuredAtMillis != null ? Instant.ofEpochMilli(measuredAtMillis.longValue()) : null;
        // Trace: status MEASURED with latency 120 but no timestamp fails the first test, matches
        // neither TIMEOUT nor UNAVAILABLE, and ends as NotMeasured.INSTANCE; the same status with
        // a timestamp gives Measurement(120, that instant).
        return (!status.equals("MEASURED") || latencyMs == null || measuredAt == null) ? (!status.equals("TIMEOUT") || measuredAt == null) ? (!status.equals("UNAVAILABLE") || measuredAt == null) ? NotMeasured.INSTANCE : new Unavailable(measuredAt) : new TimedOut(measuredAt) : new Measurement(latencyMs, measuredAt);
    }

    /**
     * str must be non-null. Decodes a JSON array of strings; any Throwable from decoding, such as
     * one caused by malformed text, yields Defaults.EMPTY_LIST instead.
     */
    public static final List decodeList(String str) {
        Object obj;
        str.getClass();
        try {
            BaseJsonCodec json = codec;
            TaggedStub module = json.module;
            obj = (List) json.decode(str, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
        } catch (Throwable th) {
            obj = new ParseFailure(th);
        }
        return (List) (obj instanceof ParseFailure ? Defaults.EMPTY_LIST : obj);
    }
}
