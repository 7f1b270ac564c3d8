/*
 * Turns a stored server profile into a running tunnel through a sing-box core, falling back to an
 * Xray core bridged behind sing-box when sing-box cannot express the profile. start checks the
 * config, resolves the server host to an address, loads the stored share link, and passes all
 * three to buildConfig. buildConfig parses the link for the configured protocol and emits a
 * sing-box JSON config, or asks ShareLinkParser for an Xray config plus a sing-box SOCKS bridge to
 * a free loopback port. start then turns each resulting secret into text, wipes it and hands the
 * texts to SingBoxClient. stop, reportLink and checkReachability act on that same client, and
 * reportLink sends the link verdict to the bound service over a Messenger.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.Log
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.net.URLDecoder
import java.nio.CharBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * [TunnelEngine] that drives the sing-box (libbox) core, falling back to the
 * Xray engine for profiles sing-box cannot express.
 */
class SingBoxVpnEngine(
    val context: Context,
    val profileStore: VpnStore,
    val scope: EngineScope,
    val settings: EngineSettings,
    val service: SingBoxClient,
) : TunnelEngine {

    /**
     * Events come straight from the engine settings' flow; this class adds no buffering or mapping
     * of its own.
     */
    override val events: Flow<EngineEvent> = settings.events

    /**
     * Checks run in a fixed order and the first failure wins. The protocol must be known to the
     * sing-box builder or the Xray link parser, then libbox.so must exist. Xray-only protocols
     * still need libbox.so, because their traffic is forwarded through sing-box.
     */
    override fun validate(config: ServerConfig): ConfigCheck {
        if (config.protocol !in SingBoxConfigBuilder.supportedProtocols &&
            config.protocol !in ShareLinkParser.supportedProtocols
        ) {
            return ConfigInvalid(UnsupportedProtocol(config.protocol))
        }
        // Only the sing-box library is checked here; the Xray library is looked up later in
        // buildConfig, and only when the fallback path is taken.
        if (!File(context.applicationInfo.nativeLibraryDir, "libbox.so").isFile) {
            return ConfigInvalid(
                NativeUnavailableError("libbox.so is not bundled for this device"),
            )
        }
        return ConfigValid
    }

    /**
     * Order matters: validate, resolve the host, load the stored link, build the config, wipe the
     * secrets, then start the service. Any failure before the service call returns a
     * ConnectFailure without touching the service.
     */
    override suspend fun start(config: ServerConfig): ConnectResult {
        when (val ready = validate(config)) {
            is ConfigInvalid -> return ConnectFailure(ready.failure)
            ConfigValid -> Unit
        }
        // DNS lookup runs on the IO dispatcher so the caller's thread is not blocked. Any
        // exception or null address becomes VpnConfigMissing carrying the original host. The
        // resolved text becomes hostOverride, so the generated outbound dials that address rather
        // than the name.
        val id = withContext(Dispatchers.IO) {
            runCatching { InetAddress.getByName(config.host).hostAddress }.getOrNull()
        } ?: return ConnectFailure(VpnConfigMissing(config.host))
        // A profile id with nothing readable behind it is reported as an invalid configuration,
        // not as a missing host.
        val stored = profileStore.loadProfile(config.id)
            ?: return ConnectFailure(
                InvalidConfigError(listOf("the stored configuration could not be read")),
            )
        // Declared outside the try so it can be read after the finally; Kotlin accepts the single
        // assignment because the finally block does not return.
        val built: StartResult
        try {
            // buildConfig may throw, for example from error() on an already wiped secret or from
            // cancellation while it suspends. The finally still wipes the stored link in that
            // case.
            built = buildConfig(config, stored, id)
        } finally {
            stored.wipe()
        }
        return when (built) {
            is StartResult.Ready -> {
                // The built profile's secret holds the generated sing-box JSON. It is copied into
                // a String for the service and wiped right away, so start must not be called twice
                // on the same StartResult.
                val profileSecret = built.profile.secret
                if (profileSecret.isWiped) error("ProfileSecret has already been wiped")
                val chars = CharBuffer.wrap(profileSecret.chars).asReadOnlyBuffer().toString()
                profileSecret.wipe()
                // alternative is only non-null on the Xray fallback path, where its secret carries
                // the Xray config. altChars stays null for a plain sing-box start.
                val alternative = built.alternative
                val altChars = if (alternative != null) {
                    val altSecret = alternative.secret
                    if (altSecret.isWiped) error("ProfileSecret has already been wiped")
                    val text = CharBuffer.wrap(altSecret.chars).asReadOnlyBuffer().toString()
                    altSecret.wipe()
                    text
                } else {
                    null
                }
                // Only IllegalStateException from the service start is mapped to ServiceRefused;
                // the return leaves start directly. Any other exception propagates to the caller.
                val outcome = try {
                    service.start(built.profile.profileId, chars, altChars)
                } catch (e: IllegalStateException) {
                    AppLogger.warn("SingBoxVpnEngine", e) { "the system refused to start the VPN service" }
                    return ConnectFailure(
                        ServiceRefused("the system refused to start the service"),
                    )
                }
                // Started merges both profiles' warnings; on the sing-box-only path the
                // alternative's part is empty. A blank rejection reason is replaced by a fixed
                // text, so the failure always has a message.
                when (outcome) {
                    Started -> EngineStarted(
                        built.profile.warnings + built.alternative?.warnings.orEmpty(),
                    )
                    is Rejected -> {
                        AppLogger.warn("SingBoxVpnEngine", null) { "the sing-box core refused the configuration" }
                        ConnectFailure(
                            ConfigRejected(outcome.reason.ifBlank { "no reason given" }),
                        )
                    }
                    // A stop reported before the tunnel came up counts as a refusal, not as a
                    // config error.
                    StoppedState -> ConnectFailure(
                        ServiceRefused("stopped before the tunnel was reported up"),
                    )
                    else -> ConnectFailure(
                        ServiceRefused((outcome as Failed).reason),
                    )
                }
            }
            is StartResult.Failed -> ConnectFailure(
                InvalidConfigError(built.reasons),
            )
        }
    }

    /**
     * Reachability is answered entirely by the client's probe.
     */
    override suspend fun checkReachability() = service.probe()

    /**
     * Disconnect is requested only while the client reports a connection; otherwise stop does
     * nothing.
     */
    override suspend fun stop() {
        if (service.connected) service.requestDisconnect()
    }

    /**
     * Returns the traffic value held by the engine settings; no service call is made.
     */
    override suspend fun getTunnelInfo(): Any? = settings.traffic

    /**
     * Returns silently when no binding exists, the client is not connected, or no session id is
     * set. The send is wrapped in runCatching, so a failing Messenger.send (for example a
     * RemoteException from a dead service) is dropped without an error.
     */
    override suspend fun reportLink(verdict: ConnectionLink) {
        val bound = service.binding.get() ?: return
        val messenger = bound.messenger
        val session = service.sessionTracker.sessionId
        // A session id of 0 means no tunnel session is running.
        if (!service.connected || session == 0L) return
        runCatching {
            messenger.send(
                // 8 is the link-state message understood by the service.
                Message.obtain(null, 8).apply {
                    data = Bundle().apply {
                        // VerifiedLink maps to "verified" and UnconfirmedLink to "unconfirmed".
                        // Any other verdict type is sent as "unverified".
                        putString(
                            "link",
                            when (verdict) {
                                is VerifiedLink -> "verified"
                                is UnconfirmedLink -> "unconfirmed"
                                else -> "unverified"
                            },
                        )
                        // The session id read above goes into the same bundle under "session",
                        // next to the verdict.
                        putLong("session", session)
                    }
                },
            )
        }
    }

    /**
     * Builds a config in two stages: a native sing-box outbound first, then the Xray fallback if
     * sing-box rejects the profile. The secret is only read here; the caller wipes it.
     * hostOverride replaces the link host in the server field, while TLS and transport server
     * names still come from the link itself.
     */
    suspend fun buildConfig(
        config: ServerConfig,
        secret: ProfileSecret,
        hostOverride: String?,
    ): StartResult {
        // This local shadows the class's EngineSettings property, so in this method settings means
        // the current snapshot of the store's data. first() suspends until the store emits.
        val settings = scope.store.data.first()

        // Protocols the sing-box builder does not list are rejected without parsing, which sends
        // them straight to the Xray fallback below.
        val outcome: ConfigBuildOutcome = if (config.protocol !in SingBoxConfigBuilder.supportedProtocols) {
            ConfigBuildOutcome.Rejected(listOf(config.protocol.name + " has no sing-box configuration here"))
        } else {
            if (secret.isWiped) error("ProfileSecret has already been wiped")
            // The link is trimmed before parsing. If URI rejects it, the result is a rejection, so
            // such a link still reaches the Xray fallback when its protocol is supported there.
            val link = CharBuffer.wrap(secret.chars).asReadOnlyBuffer().toString().trim()
            val uri = runCatching { URI(link) }.getOrNull()
            if (uri == null) {
                ConfigBuildOutcome.Rejected(listOf("the stored share link is malformed"))
            } else {
                val host = hostOverride ?: uri.host ?: config.host
                val port = uri.port.takeIf { it > 0 } ?: config.port
                // A blank host and a port outside 1..65535 both give the same "Endpoint" reason.
                if (host.isBlank()) {
                    ConfigBuildOutcome.Rejected(listOf("Endpoint"))
                } else if (port in 1..65535) {
                    @Suppress("UNCHECKED_CAST")
                    val query = FloatPacker.parseQuery(uri.rawQuery) as Map<String, String>
                    val consumed = LinkedHashSet<String>()
                    val warnings = ArrayList<Any>()
                    // Each branch yields either a built outbound JSON tagged "proxy" or a list of
                    // rejection reasons. Rejections fall through to the Xray path like any other
                    // sing-box refusal.
                    val result: OutboundResult = when (config.protocol) {
                        Protocol.VLESS -> {
                            // For VLESS the URI user info is the UUID; a missing or blank one
                            // rejects the link.
                            val uuid = uri.userInfo ?: ""
                            if (uuid.isBlank()) {
                                OutboundResult.Rejected(listOf("the share link carries no UUID"))
                            } else {
                                val encryptionKey = "encryption".lowercase()
                                // The key is marked consumed before it is read, so an encryption
                                // parameter is never reported as ignored, whatever its value.
                                consumed.add(encryptionKey)
                                val encryption = query[encryptionKey]
                                // Only a missing value or "none" is accepted. The message shows
                                // the value up to its first '.', at most 32 characters, so
                                // "abc.def" appears as 'abc'.
                                if (encryption != null && encryption != "none") {
                                    OutboundResult.Rejected(
                                        listOf(
                                            "VLESS encryption '" + encryption.substringBefore('.').take(32) +
                                                "' needs Xray-core; this server works only in an Xray client",
                                        ),
                                    )
                                } else {
                                    // The transport helper gets the server name picked from the
                                    // link host and query, plus the same consumed set. A
                                    // TransportError rejects the whole outbound with its reasons.
                                    when (
                                        val transport = SingBoxConfigBuilder.buildTransport(
                                            SingBoxConfigBuilder.pickServerName(uri.host, query),
                                            consumed,
                                            query,
                                        )
                                    ) {
                                        is TransportBuilt -> {
                                            val transportJson = transport.transport
                                            val outbound = buildJsonObject {
                                                put("type", "vless")
                                                put("tag", "proxy")
                                                put("server", host)
                                                put("server_port", port)
                                                put("uuid", uuid)
                                                val flowKey = "flow".lowercase()
                                                consumed.add(flowKey)
                                                // flow is written only when the parameter is present
                                                // and non-blank.
                                                query[flowKey]?.takeUnless { it.isBlank() }?.let { put("flow", it) }
                                                // With false as the last argument, VLESS omits the
                                                // tls key when the helper returns null. The
                                                // TLS-bound branches below pass true and substitute
                                                // {"enabled": true} instead.
                                                val tls = SingBoxConfigBuilder.buildTlsSettings(uri.host, query, consumed, false)
                                                if (tls != null) put("tls", tls)
                                                if (transportJson != null) put("transport", transportJson)
                                            }
                                            OutboundResult.Built(outbound)
                                        }
                                        is TransportError -> OutboundResult.Rejected(transport.reasons)
                                    }
                                }
                            }
                        }
                        Protocol.VMESS -> {
                            // The vmess body after "://" and before any query or fragment is
                            // base64-encoded JSON. A link without "://" yields an empty body.
                            val fields = Base64Text.decode(link.substringAfter("://", "").split('?', '#')[0])
                                ?.let { @Suppress("UNCHECKED_CAST") (NumberUtils.parseJsonObject(it) as Map<String, String>?) }
                            if (fields == null) {
                                OutboundResult.Rejected(listOf("the stored vmess link is not base64 JSON"))
                            } else {
                                val uuid = fields["id"] ?: ""
                                if (uuid.isBlank()) {
                                    OutboundResult.Rejected(listOf("the share link carries no UUID"))
                                } else {
                                    // The network name is lowercased before comparison, so "GRPC"
                                    // is treated like "grpc".
                                    val network = (fields["net"] ?: "").lowercase()
                                    // Translate the vmess JSON fields into share-link style parameters.
                                    val params = buildMap<String, String> {
                                        fields["tls"]?.takeUnless { it.isBlank() }?.let { put("security", it) }
                                        fields["sni"]?.let { put("sni", it) }
                                        fields["fp"]?.let { put("fp", it) }
                                        fields["alpn"]?.let { put("alpn", it) }
                                        fields["host"]?.let { put("host", it) }
                                        if (!network.isBlank()) put("type", network)
                                        fields["path"]?.let { put(if (network == "grpc") "servicename" else "path", it) }
                                    }
                                    // A separate consumed set is used because params comes from
                                    // the JSON body. The ignored-parameter check at the end
                                    // compares only the URI query against consumed, so vmess JSON
                                    // fields are never reported there.
                                    val vmessConsumed = LinkedHashSet<String>()
                                    when (
                                        val transport = SingBoxConfigBuilder.buildTransport(
                                            SingBoxConfigBuilder.pickServerName(fields["add"], params),
                                            vmessConsumed,
                                            params,
                                        )
                                    ) {
                                        is TransportBuilt -> {
                                            val transportJson = transport.transport
                                            // The TLS server name defaults to the JSON "add" field
                                            // and falls back to the chosen host only when "add" is
                                            // absent.
                                            val tls = SingBoxConfigBuilder.buildTlsSettings(
                                                fields["add"] ?: host,
                                                params,
                                                vmessConsumed,
                                                false,
                                            )
                                            // When the address came from hostOverride and the JSON
                                            // has no "add" value, "add" is reported as an
                                            // unsupported parameter warning.
                                            if (hostOverride != null && fields["add"].isNullOrBlank()) {
                                                warnings.add(UnsupportedParameters(listOf("add")))
                                            }
                                            val outbound = buildJsonObject {
                                                put("type", "vmess")
                                                put("tag", "proxy")
                                                put("server", host)
                                                put("server_port", port)
                                                put("uuid", uuid)
                                                // The cipher defaults to "auto" when "scy" is
                                                // missing or blank. alter_id is written only for a
                                                // positive integer "aid", so "0" or a non-number is
                                                // left out.
                                                put("security", fields["scy"]?.takeUnless { it.isBlank() } ?: "auto")
                                                fields["aid"]?.toIntOrNull()?.takeIf { it > 0 }?.let { put("alter_id", it) }
                                                if (tls != null) put("tls", tls)
                                                if (transportJson != null) put("transport", transportJson)
                                            }
                                            OutboundResult.Built(outbound)
                                        }
                                        is TransportError -> OutboundResult.Rejected(transport.reasons)
                                    }
                                }
                            }
                        }
                        Protocol.TROJAN -> {
                            // For Trojan the URI user info is the password; a missing or blank one
                            // rejects the link.
                            val password = uri.userInfo ?: ""
                            if (password.isBlank()) {
                                OutboundResult.Rejected(listOf("the share link carries no password"))
                            } else {
                                when (
                                    val transport = SingBoxConfigBuilder.buildTransport(
                                        SingBoxConfigBuilder.pickServerName(uri.host, query),
                                        consumed,
                                        query,
                                    )
                                ) {
                                    is TransportBuilt -> {
                                        val transportJson = transport.transport
                                        val outbound = buildJsonObject {
                                            put("type", "trojan")
                                            put("tag", "proxy")
                                            put("server", host)
                                            put("server_port", port)
                                            put("password", password)
                                            // Trojan always carries a tls object: the helper's
                                            // result, or {"enabled": true} when it returns null.
                                            val tls = SingBoxConfigBuilder.buildTlsSettings(uri.host, query, consumed, true)
                                                ?: buildJsonObject { put("enabled", true) }
                                            put("tls", tls)
                                            if (transportJson != null) put("transport", transportJson)
                                        }
                                        OutboundResult.Built(outbound)
                                    }
                                    is TransportError -> OutboundResult.Rejected(transport.reasons)
                                }
                            }
                        }
                        Protocol.SHADOWSOCKS -> {
                            val body = link.substringAfter("://").substringBefore('#')
                            val at = body.lastIndexOf('@')
                            // The user part is either plain before '@' or inside a base64 body.
                            val userPart: String? = if (at >= 0) {
                                body.substring(0, at)
                            } else {
                                // Without '@' the whole body must decode. A null decode rejects
                                // the link as malformed, and a decoded text without '@' yields "",
                                // which then fails the colon check.
                                Base64Text.decode(body)?.let { decoded ->
                                    val innerAt = decoded.lastIndexOf('@')
                                    if (innerAt != -1) decoded.substring(0, innerAt) else ""
                                }
                            }
                            if (userPart == null) {
                                OutboundResult.Rejected(listOf("the stored shadowsocks link is malformed"))
                            } else {
                                // If base64 decoding returns null, URL decoding is tried, and if
                                // that throws the raw text is used unchanged.
                                val credentials = Base64Text.decode(userPart)
                                    ?: runCatching { URLDecoder.decode(userPart, "UTF-8") }.getOrDefault(userPart)
                                val colon = credentials.indexOf(':')
                                // Splitting at the first colon lets the password itself contain
                                // colons. colon <= 0 covers both a missing colon and an empty
                                // method such as ":pw".
                                if (colon <= 0) {
                                    OutboundResult.Rejected(listOf("the shadowsocks link carries no method:password"))
                                } else {
                                    val method = credentials.substring(0, colon)
                                    val password = credentials.substring(colon + 1)
                                    if (!method.isBlank() && !password.isBlank()) {
                                        OutboundResult.Built(
                                            buildJsonObject {
                                                put("type", "shadowsocks")
                                                put("tag", "proxy")
                                                put("server", host)
                                                put("server_port", port)
                                                put("method", method)
                                                put("password", password)
                                            },
                                        )
                                    } else {
                                        OutboundResult.Rejected(listOf("the shadowsocks link carries no method:password"))
                                    }
                                }
                            }
                        }
                        Protocol.HYSTERIA -> {
                            // "auth" is preferred over "auth_str". Both lookups go through
                            // fetchParam with the shared consumed set.
                            val auth = FloatPacker.fetchParam("auth", consumed, query)
                                ?: FloatPacker.fetchParam("auth_str", consumed, query)
                            val obfs = FloatPacker.fetchParam("obfs", consumed, query)?.takeUnless { it.isBlank() }
                            // Non-numeric bandwidth values become null and are left out of the
                            // outbound without a warning. Hysteria is always built, because no
                            // credential is required here.
                            val upMbps = FloatPacker.fetchParam("upmbps", consumed, query)?.toIntOrNull()
                            val downMbps = FloatPacker.fetchParam("downmbps", consumed, query)?.toIntOrNull()
                            val outbound = buildJsonObject {
                                put("type", "hysteria")
                                put("tag", "proxy")
                                put("server", host)
                                put("server_port", port)
                                auth?.takeUnless { it.isBlank() }?.let { put("auth_str", it) }
                                if (obfs != null) put("obfs", obfs)
                                if (upMbps != null) put("up_mbps", upMbps)
                                if (downMbps != null) put("down_mbps", downMbps)
                                val tls = SingBoxConfigBuilder.buildTlsSettings(uri.host, query, consumed, true)
                                    ?: buildJsonObject { put("enabled", true) }
                                put("tls", tls)
                            }
                            OutboundResult.Built(outbound)
                        }
                        Protocol.HYSTERIA2 -> {
                            val password = uri.userInfo ?: ""
                            if (password.isBlank()) {
                                OutboundResult.Rejected(listOf("the share link carries no password"))
                            } else {
                                // Hysteria2 reads "up_mbps"/"down_mbps" with underscores, unlike
                                // the Hysteria branch. The obfs password accepts both the hyphen
                                // and the underscore spelling.
                                val obfs = FloatPacker.fetchParam("obfs", consumed, query)?.takeUnless { it.isBlank() }
                                val obfsPassword = FloatPacker.fetchParam("obfs-password", consumed, query)
                                    ?: FloatPacker.fetchParam("obfs_password", consumed, query)
                                val outbound = buildJsonObject {
                                    put("type", "hysteria2")
                                    put("tag", "proxy")
                                    put("server", host)
                                    put("server_port", port)
                                    put("password", password)
                                    FloatPacker.fetchParam("up_mbps", consumed, query)?.toIntOrNull()
                                        ?.let { put("up_mbps", it) }
                                    FloatPacker.fetchParam("down_mbps", consumed, query)?.toIntOrNull()
                                        ?.let { put("down_mbps", it) }
                                    // The obfs object is written only when an obfs type is given;
                                    // an obfs password without a type is dropped.
                                    if (obfs != null) {
                                        put(
                                            "obfs",
                                            buildJsonObject {
                                                put("type", obfs)
                                                if (obfsPassword != null) put("password", obfsPassword)
                                            },
                                        )
                                    }
                                    val tls = SingBoxConfigBuilder.buildTlsSettings(uri.host, query, consumed, true)
                                        ?: buildJsonObject { put("enabled", true) }
                                    put("tls", tls)
                                }
                                OutboundResult.Built(outbound)
                            }
                        }
                        Protocol.TUIC -> {
                            val userInfo = uri.userInfo ?: ""
                            if (userInfo.isBlank()) {
                                OutboundResult.Rejected(listOf("the share link carries no UUID"))
                            } else {
                                // User info is "uuid:password". "u1:p1" gives uuid u1 and password
                                // p1, while "u1" gives an empty password, which is omitted.
                                val uuid = userInfo.substringBefore(':')
                                val password = userInfo.substringAfter(':', "")
                                if (uuid.isBlank()) {
                                    OutboundResult.Rejected(listOf("the share link carries no UUID"))
                                } else {
                                    val outbound = buildJsonObject {
                                        put("type", "tuic")
                                        put("tag", "proxy")
                                        put("server", host)
                                        put("server_port", port)
                                        put("uuid", uuid)
                                        password.takeUnless { it.isBlank() }?.let { put("password", it) }
                                        val congestionKey = "congestion_control".lowercase()
                                        // Both TUIC keys are marked consumed whether or not they
                                        // are present, and their values are copied unchanged.
                                        consumed.add(congestionKey)
                                        query[congestionKey]?.let { put("congestion_control", it) }
                                        val relayKey = "udp_relay_mode".lowercase()
                                        consumed.add(relayKey)
                                        query[relayKey]?.let { put("udp_relay_mode", it) }
                                        val tls = SingBoxConfigBuilder.buildTlsSettings(uri.host, query, consumed, true)
                                            ?: buildJsonObject { put("enabled", true) }
                                        put("tls", tls)
                                    }
                                    OutboundResult.Built(outbound)
                                }
                            }
                        }
                        Protocol.ANYTLS -> {
                            // For AnyTLS the URI user info is the password; a missing or blank one
                            // rejects the link.
                            val password = uri.userInfo ?: ""
                            if (password.isBlank()) {
                                OutboundResult.Rejected(listOf("the share link carries no password"))
                            } else {
                                val outbound = buildJsonObject {
                                    put("type", "anytls")
                                    put("tag", "proxy")
                                    put("server", host)
                                    put("server_port", port)
                                    put("password", password)
                                    val tls = SingBoxConfigBuilder.buildTlsSettings(uri.host, query, consumed, true)
                                        ?: buildJsonObject { put("enabled", true) }
                                    put("tls", tls)
                                }
                                OutboundResult.Built(outbound)
                            }
                        }
                        Protocol.SOCKS -> {
                            // The user info may be plain or base64 encoded.
                            val userInfo = uri.userInfo?.let { Base64Text.decode(it) ?: it }
                            // substringBefore with "" as the missing-delimiter value means user
                            // info without a colon, such as "alice", sets neither field.
                            // "alice:secret" sets both.
                            val username = userInfo?.substringBefore(':', "")
                            val password = userInfo?.substringAfter(':', "")
                            val outbound = buildJsonObject {
                                put("type", "socks")
                                put("tag", "proxy")
                                put("server", host)
                                put("server_port", port)
                                put("version", "5")
                                username?.takeUnless { it.isBlank() }?.let { put("username", it) }
                                password?.takeUnless { it.isBlank() }?.let { put("password", it) }
                            }
                            OutboundResult.Built(outbound)
                        }
                        else -> error("unreachable: guarded by SUPPORTED above")
                    }
                    when (result) {
                        is OutboundResult.Built -> {
                            // Report query parameters that carried a value but were never read.
                            val ignored = query.filterValues { !it.isBlank() }.keys - consumed
                            if (ignored.isNotEmpty()) {
                                warnings.add(UnsupportedParameters(ignored.sorted()))
                            }
                            // An empty DNS list in the settings falls back to the builder's
                            // defaults. resolveMtu receives the warnings list, so any MTU warnings
                            // join the parameter warnings above.
                            val full = SingBoxConfigBuilder.buildConfig(
                                result.outbound,
                                settings.dnsServers.ifEmpty { SingBoxConfigBuilder.defaultDnsServers },
                                SingBoxConfigBuilder.resolveMtu(config, settings, warnings),
                                settings.supportedFeatures,
                            )
                            // The whole sing-box JSON is stored as the profile secret, which start
                            // later copies out and wipes.
                            ConfigBuildOutcome.Built(
                                ProfileData(
                                    profileId = config.displayName(),
                                    secret = ProfileSecretCompanion.of(full.toString()),
                                    endpoint = host,
                                    endpointPort = port,
                                    warnings = warnings,
                                ),
                            )
                        }
                        is OutboundResult.Rejected -> ConfigBuildOutcome.Rejected(result.reasons)
                    }
                } else {
                    ConfigBuildOutcome.Rejected(listOf("Endpoint"))
                }
            }
        }

        // A native sing-box build returns with no alternative, so start passes null for the Xray
        // config.
        if (outcome is ConfigBuildOutcome.Built) {
            return StartResult.Ready(profile = outcome.profile, alternative = null)
        }
        // Any outcome that is not Built here is Rejected; its reasons carry into every fallback
        // failure below.
        val reasons = (outcome as ConfigBuildOutcome.Rejected).reasons
        // Only the count of reasons is logged, never their text, and it is redacted before going
        // to both Log and AppLogger.
        val message = Redactor.redact("sing-box refused this profile (${reasons.size} reason(s)); trying xray")
        Log.i("SingBoxVpnEngine", message)
        AppLogger.log('I', "SingBoxVpnEngine", message)
        // Protocols unknown to the Xray parser fail here with the sing-box reasons alone.
        if (config.protocol !in ShareLinkParser.supportedProtocols) {
            return StartResult.Failed(reasons)
        }
        if (!File(context.applicationInfo.nativeLibraryDir, "libxraybox.so").isFile) {
            return StartResult.Failed(reasons + "the Xray engine is not bundled for this device")
        }
        // Pick a free loopback port for the Xray SOCKS inbound, then release it.
        val freePort = runCatching {
            // Port 0 asks the OS for any free port on the loopback address, and use closes the
            // socket so the Xray inbound can bind that port.
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        }
        // A bind failure is logged with its exception before turning into a Failed result.
        freePort.exceptionOrNull()?.let {
            AppLogger.warn("SingBoxVpnEngine", it) { "no loopback port for the Xray engine" }
        }
        val localPort = freePort.getOrNull()
            ?: return StartResult.Failed(reasons + "no local port was free for the Xray engine")
        // The Xray config is built from the same secret and override, listening on localPort. On
        // success sing-box gets only a SOCKS outbound to that port, while the profile's endpoint
        // and port come from the Xray profile.
        return when (val xray = ShareLinkParser.buildConfig(config, secret, hostOverride, localPort)) {
            is ConfigSuccess -> {
                val upstream = xray.profile
                val endpoint = upstream.endpoint
                val endpointPort = upstream.endpointPort
                // A fresh list, so only MTU warnings land on the bridge profile. Warnings from the
                // Xray profile reach the user through alternative, which start merges.
                val warnings = ArrayList<Any>()
                // sing-box only forwards to the local Xray SOCKS inbound.
                val bridge = buildJsonObject {
                    put("type", "socks")
                    put("tag", "proxy")
                    put("server", "127.0.0.1")
                    put("server_port", localPort)
                    put("version", "5")
                    put("inet4_bind_address", "127.0.0.1")
                }
                val full = SingBoxConfigBuilder.buildConfig(
                    bridge,
                    settings.dnsServers.ifEmpty { SingBoxConfigBuilder.defaultDnsServers },
                    SingBoxConfigBuilder.resolveMtu(config, settings, warnings),
                    settings.supportedFeatures,
                )
                // alternative holds the Xray profile whose secret start reads as the second config
                // text.
                StartResult.Ready(
                    profile = ProfileData(
                        profileId = config.displayName(),
                        secret = ProfileSecretCompanion.of(full.toString()),
                        endpoint = endpoint,
                        endpointPort = endpointPort,
                        warnings = warnings,
                    ),
                    alternative = xray.profile,
                )
            }
            is ConfigFailure -> StartResult.Failed(reasons + xray.reasons)
            else -> StartResult.Failed(reasons)
        }
    }

    private companion object
}
