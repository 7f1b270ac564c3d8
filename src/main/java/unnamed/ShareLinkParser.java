/*
 * Turns a stored VLESS, VMess or Trojan share link into a full Xray JSON config with one outbound
 * tagged proxy and a local inbound. buildConfig checks the protocol and loopback port, then reads
 * the link from the ProfileSecret. It resolves the endpoint, builds a protocol-specific outbound
 * and wraps the serialized config in a new ProfileSecret. buildStreamSettings maps link parameters
 * onto transport, TLS and REALITY settings. The two methods share a consumed set, and query keys
 * missing from it at the end become an UnsupportedParameters warning. User-facing problems return
 * ConfigFailure; an unexpected internal result logs and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.net.URI;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.SetsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class ShareLinkParser {
    /**
     * The only protocols buildConfig accepts. The branches below tell them apart by ordinal 2, 3
     * and 4.
     */
    public static final Set supportedProtocols = SetsKt.setOf(new Protocol[]{Protocol.VLESS, Protocol.VMESS, Protocol.TROJAN});

    public static ConfigResult buildConfig(ServerConfig request, ProfileSecret profileSecret, String hostOverride, int localPort) {
        if (!supportedProtocols.contains(request.getProtocol())) {
            return new ConfigFailure(ListOf.of(request.getProtocol().name() + " has no Xray configuration here"));
        }
        // Checked before the secret is touched, so a bad port fails even for a wiped secret. 0 and
        // 65536 are rejected; 1 and 65535 pass.
        if (!(1 <= localPort && localPort < 65536)) {
            return new ConfigFailure(ListOf.of("the loopback port is out of range"));
        }
        // A wiped secret yields null with a warning, not a ConfigFailure.
        if (profileSecret.wiped) {
            Logger.warn("ProfileSecret has already been wiped");
            return null;
        }
        // toString copies the secret's characters into a String, which is then trimmed.
        CharBuffer buffer = CharBuffer.wrap(profileSecret.chars).asReadOnlyBuffer();
        String link = StringUtils.trim(buffer.toString()).toString();
        Object parsed;
        // A parse failure is captured as ResultFailure, mapped to null below and reported as a
        // malformed link.
        try {
            parsed = new URI(link);
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
        }
        URI uri = (URI) (parsed instanceof ResultFailure ? null : parsed);
        if (uri == null) {
            return new ConfigFailure(ListOf.of("the stored share link is malformed"));
        }
        String host;
        // The host comes from the override if given, else the link's host, else the request's
        // stored host.
        if (hostOverride == null) {
            String uriHost = uri.getHost();
            host = uriHost == null ? request.getHost() : uriHost;
        } else {
            host = hostOverride;
        }
        // getPort is -1 when the link has no port, so the request's port is used then. For
        // example, a link ending in :8443 gives 8443.
        Integer explicitPort = uri.getPort() > 0 ? Integer.valueOf(uri.getPort()) : null;
        int port = explicitPort != null ? explicitPort.intValue() : request.getPort();
        // A blank host and an out-of-range port both fail with the same "Endpoint" message.
        if (StringUtils.isBlank(host)) {
            return new ConfigFailure(ListOf.of("Endpoint"));
        }
        if (!(1 <= port && port < 65536)) {
            return new ConfigFailure(ListOf.of("Endpoint"));
        }
        Map query = FloatPacker.parseQuery(uri.getRawQuery());
        // query keys read while building; the rest are reported as unsupported
        LinkedHashSet consumed = new LinkedHashSet();
        ArrayList warnings = new ArrayList();
        int ordinal = request.getProtocol().ordinal();
        Object outbound;
        if (ordinal == 2) {
            String userInfo = uri.getUserInfo();
            if (userInfo == null) {
                userInfo = "";
            }
            if (StringUtils.isBlank(userInfo)) {
                outbound = new ConfigError(ListOf.of("the share link carries no UUID"));
            } else {
                // Passes the link's own host, not the resolved or overridden one, so an override
                // does not change the SNI or Host header default.
                StreamSettingsBuilder streamResult = buildStreamSettings(uri.getHost(), query, consumed, false);
                if (streamResult instanceof StreamSettingsResult) {
                    JsonObject streamSettings = ((StreamSettingsResult) streamResult).settings;
                    Locale locale = Locale.ROOT;
                    // Keys are lowercased to match the parsed query. Marking them consumed even
                    // when absent keeps them out of the warnings. A missing or blank encryption
                    // defaults to "none".
                    String encryptionKey = "encryption".toLowerCase(locale);
                    consumed.add(encryptionKey);
                    String encryption = (String) query.get(encryptionKey);
                    if (encryption == null || StringUtils.isBlank(encryption)) {
                        encryption = "none";
                    }
                    String flowKey = "flow".toLowerCase(locale);
                    consumed.add(flowKey);
                    String flowValue = (String) query.get(flowKey);
                    // A blank flow is passed on as null.
                    String flow = flowValue == null || StringUtils.isBlank(flowValue) ? null : flowValue;
                    LinkedHashMap outboundMap = new LinkedHashMap();
                    outboundMap.put("tag", JsonElementKt.JsonPrimitive("proxy"));
                    outboundMap.put("protocol", JsonElementKt.JsonPrimitive("vless"));
                    Map settingsMap = new LinkedHashMap();
                    // vnext holds exactly one server: the resolved address and port plus a users
                    // array built from the UUID, encryption and flow.
                    ArrayBuilder vnext = new ArrayBuilder();
                    JsonObjectBuilder server = new JsonObjectBuilder();
                    NodesExtensions.setString(server, "address", host);
                    NodesExtensions.setInt(server, "port", port);
                    NodesExtensions.setArray(server, "users", new SettingsHolder(userInfo, encryption, flow, (byte) 0));
                    vnext.content.add(server.build());
                    settingsMap.put("vnext", new JsonArray(vnext.content));
                    outboundMap.put("settings", new JsonObject(settingsMap));
                    outboundMap.put("streamSettings", streamSettings);
                    outbound = new OkResult(new JsonObject(outboundMap));
                } else {
                    // Any stream result other than the two known kinds logs and returns null.
                    if (!(streamResult instanceof UnsupportedTransport)) {
                        Logger.error();
                        return null;
                    }
                    outbound = new ConfigError(((UnsupportedTransport) streamResult).errors);
                }
            }
        } else if (ordinal == 3) {
            // vmess links carry base64-encoded JSON after the scheme
            String decoded = Base64Text.decode(StringUtils.substringAfter(link, "://", "").toString().split("[?#]", 2)[0]);
            LinkedHashMap vmess;
            // Fails when the text after :// and before any query or fragment is not base64 or
            // does not decode to a JSON object.
            if (decoded != null && (vmess = (LinkedHashMap) NumberUtils.parseJsonObject(decoded)) != null) {
                // A missing or blank id gives the same no-UUID failure as VLESS.
                String id = (String) vmess.get("id");
                if (id == null) {
                    id = "";
                }
                if (StringUtils.isBlank(id)) {
                    outbound = new ConfigError(ListOf.of("the share link carries no UUID"));
                } else {
                    String net = (String) vmess.get("net");
                    // A missing net becomes "", which adds no type key and so falls back to the
                    // raw network.
                    String network = (net == null ? "" : net).toLowerCase(Locale.ROOT);
                    // Rewrites the VMess JSON fields under the query keys buildStreamSettings
                    // reads, so VMess shares the VLESS/Trojan transport logic. A blank tls field
                    // leaves security unset.
                    MapBuilder params = new MapBuilder();
                    String tls = (String) vmess.get("tls");
                    if (tls != null && !StringUtils.isBlank(tls)) {
                        params.put("security", tls);
                    }
                    String sni = (String) vmess.get("sni");
                    if (sni != null) {
                        params.put("sni", sni);
                    }
                    String fingerprint = (String) vmess.get("fp");
                    if (fingerprint != null) {
                        params.put("fp", fingerprint);
                    }
                    String alpn = (String) vmess.get("alpn");
                    if (alpn != null) {
                        params.put("alpn", alpn);
                    }
                    String hostHeader = (String) vmess.get("host");
                    if (hostHeader != null) {
                        params.put("host", hostHeader);
                    }
                    if (!StringUtils.isBlank(network)) {
                        params.put("type", network);
                    }
                    String path = (String) vmess.get("path");
                    if (path != null) {
                        // For grpc the path is stored as servicename, which is where grpcSettings
                        // reads it.
                        params.put(network.equals("grpc") ? "servicename" : "path", path);
                    }
                    MapBuilder vmessQuery = params.build();
                    String address = (String) vmess.get("add");
                    // "add" only feeds the SNI and Host header fallback; the server address below
                    // still uses the resolved host. The fresh set means none of the link's own
                    // query keys count as consumed, so every one of them is reported as
                    // unsupported.
                    StreamSettingsBuilder streamResult = buildStreamSettings(address == null ? host : address, vmessQuery, new LinkedHashSet(), false);
                    if (streamResult instanceof StreamSettingsResult) {
                        JsonObject streamSettings = ((StreamSettingsResult) streamResult).settings;
                        LinkedHashMap outboundMap = new LinkedHashMap();
                        outboundMap.put("tag", JsonElementKt.JsonPrimitive("proxy"));
                        outboundMap.put("protocol", JsonElementKt.JsonPrimitive("vmess"));
                        Map settingsMap = new LinkedHashMap();
                        ArrayBuilder vnext = new ArrayBuilder();
                        JsonObjectBuilder server = new JsonObjectBuilder();
                        NodesExtensions.setString(server, "address", host);
                        NodesExtensions.setInt(server, "port", port);
                        // The users entry is built from the id and the whole decoded VMess map.
                        NodesExtensions.setArray(server, "users", new OutboundConfigurer(id, vmess, (byte) 0));
                        vnext.content.add(server.build());
                        settingsMap.put("vnext", new JsonArray(vnext.content));
                        outboundMap.put("settings", new JsonObject(settingsMap));
                        outboundMap.put("streamSettings", streamSettings);
                        outbound = new OkResult(new JsonObject(outboundMap));
                    } else {
                        if (!(streamResult instanceof UnsupportedTransport)) {
                            Logger.error();
                            return null;
                        }
                        outbound = new ConfigError(((UnsupportedTransport) streamResult).errors);
                    }
                }
            } else {
                outbound = new ConfigError(ListOf.of("the stored vmess link is not base64 JSON"));
            }
        } else if (ordinal == 4) {
            // For Trojan the user info is the password and must not be blank.
            String userInfo = uri.getUserInfo();
            if (userInfo == null) {
                userInfo = "";
            }
            if (StringUtils.isBlank(userInfo)) {
                outbound = new ConfigError(ListOf.of("the share link carries no password"));
            } else {
                // forceTls is true, so Trojan gets TLS even when the link gives no security
                // parameter.
                StreamSettingsBuilder streamResult = buildStreamSettings(uri.getHost(), query, consumed, true);
                if (streamResult instanceof StreamSettingsResult) {
                    JsonObject streamSettings = ((StreamSettingsResult) streamResult).settings;
                    LinkedHashMap outboundMap = new LinkedHashMap();
                    outboundMap.put("tag", JsonElementKt.JsonPrimitive("proxy"));
                    outboundMap.put("protocol", JsonElementKt.JsonPrimitive("trojan"));
                    Map settingsMap = new LinkedHashMap();
                    // TrojanServers gets the endpoint, password, query and consumed set, and fills
                    // the servers array when invoked.
                    Function1 servers = new TrojanServers(host, port, userInfo, query, consumed);
                    ArrayBuilder serverList = new ArrayBuilder();
                    servers.invoke(serverList);
                    settingsMap.put("servers", new JsonArray(serverList.content));
                    outboundMap.put("settings", new JsonObject(settingsMap));
                    outboundMap.put("streamSettings", streamSettings);
                    outbound = new OkResult(new JsonObject(outboundMap));
                } else {
                    if (!(streamResult instanceof UnsupportedTransport)) {
                        Logger.error();
                        return null;
                    }
                    outbound = new ConfigError(((UnsupportedTransport) streamResult).errors);
                }
            }
        } else {
            // Reached only for a protocol whose ordinal is not 2, 3 or 4.
            Logger.warn("unreachable: guarded by SUPPORTED above");
            return null;
        }
        if (outbound instanceof OkResult) {
            JsonObject outboundJson = ((OkResult) outbound).spec;
            // Leftover keys are the query keys not in consumed. For example, type=ws&path=/a&foo=1
            // with VLESS reports foo.
            Set minusSet = LinkedSetOps.minusSet(query.keySet(), consumed);
            if (!((Collection) minusSet).isEmpty()) {
                warnings.add(new UnsupportedParameters(CollectionOps.toList((Iterable) minusSet)));
            }
            String name = request.getName();
            Map config = new LinkedHashMap();
            // The log section is fixed: warning level, with access set to "none" and an empty
            // error path.
            LinkedHashMap log = new LinkedHashMap();
            log.put("loglevel", JsonElementKt.JsonPrimitive("warning"));
            log.put("access", JsonElementKt.JsonPrimitive("none"));
            log.put("error", JsonElementKt.JsonPrimitive(""));
            config.put("log", new JsonObject(log));
            // The inbound list comes from InboundFactory, built from the loopback port.
            Function1 inbounds = new InboundFactory(localPort, (byte) 5);
            ArrayBuilder inboundList = new ArrayBuilder();
            inbounds.invoke(inboundList);
            config.put("inbounds", new JsonArray(inboundList.content));
            ArrayList outbounds = new ArrayList();
            outbounds.add(outboundJson);
            config.put("outbounds", new JsonArray(outbounds));
            // The serialized config is kept only inside a new ProfileSecret. The profile also
            // records the resolved host and port and any warnings.
            String configJson = new JsonObject(config).toString();
            ProfileSecret configSecret = ProfileSecretCompanion.of(configJson);
            return new ConfigSuccess(new ProfileData(name, configSecret, host, port, warnings));
        }
        // Protocol-level errors become a ConfigFailure carrying their messages.
        if (outbound instanceof ConfigError) {
            return new ConfigFailure(((ConfigError) outbound).errors);
        }
        Logger.error();
        return null;
    }

    /**
     * Returns StreamSettingsResult with network, security and per-transport objects, or
     * UnsupportedTransport for an unknown type. host is used only as the last SNI fallback. Every
     * parameter lookup is given the consumed set.
     */
    public static StreamSettingsBuilder buildStreamSettings(String host, Map query, LinkedHashSet consumed, boolean forceTls) {
        String typeParam = FloatPacker.param("type", consumed, query);
        String type;
        if (typeParam != null) {
            type = typeParam.toLowerCase(Locale.ROOT);
        } else {
            type = null;
        }
        // Defaults to raw. "", raw and tcp stay raw; websocket maps to ws, mkcp to kcp and
        // splithttp to xhttp. Any other type fails, for example type=quic gives "transport 'quic'
        // is not supported by Xray".
        String network = "raw";
        if (type != null) {
            switch (type) {
                case "httpupgrade":
                    network = "httpupgrade";
                    break;
                case "websocket":
                    network = "ws";
                    break;
                case "":
                    break;
                case "ws":
                    network = "ws";
                    break;
                case "kcp":
                    network = "kcp";
                    break;
                case "raw":
                    break;
                case "tcp":
                    break;
                case "grpc":
                    network = "grpc";
                    break;
                case "mkcp":
                    network = "kcp";
                    break;
                case "xhttp":
                    network = "xhttp";
                    break;
                case "splithttp":
                    network = "xhttp";
                    break;
                default:
                    return new UnsupportedTransport(ListOf.of("transport '" + type + "' is not supported by Xray"));
            }
        }
        String securityParam = FloatPacker.param("security", consumed, query);
        Object security;
        if (securityParam != null) {
            security = securityParam.toLowerCase(Locale.ROOT);
        } else {
            security = null;
        }
        // REALITY takes precedence over TLS. forceTls turns any other value into tls, even
        // security=none.
        boolean isReality = "reality".equals(security);
        boolean useTls = forceTls || isReality || "tls".equals(security);
        // SNI is looked up as sni, then peer, then the host argument.
        String sni = FloatPacker.param("sni", consumed, query);
        if (sni == null) {
            sni = FloatPacker.param("peer", consumed, query);
        }
        if (sni == null) {
            sni = host;
        }
        String fingerprint = FloatPacker.param("fp", consumed, query);
        String alpn = FloatPacker.param("alpn", consumed, query);
        String insecure = FloatPacker.param("insecure", consumed, query);
        if (insecure == null) {
            insecure = FloatPacker.param("allowinsecure", consumed, query);
        }
        // Only "1" or a case-insensitive "true" enables it; insecure is checked before
        // allowinsecure.
        boolean allowInsecure = insecure != null && (insecure.equals("1") || insecure.equalsIgnoreCase("true"));
        String publicKey = FloatPacker.param("pbk", consumed, query);
        String shortId = FloatPacker.param("sid", consumed, query);
        String spiderX = FloatPacker.param("spx", consumed, query);
        String pqv = FloatPacker.param("pqv", consumed, query);
        if (pqv == null) {
            pqv = FloatPacker.param("mldsa65verify", consumed, query);
        }
        String hostHeader = FloatPacker.param("host", consumed, query);
        // A blank Host value counts as absent and falls back to a non-blank SNI. For example, with
        // no host and sni=s, the Host header is s.
        if (hostHeader != null && StringUtils.isBlank(hostHeader)) {
            hostHeader = null;
        }
        if (hostHeader == null) {
            hostHeader = sni != null && !StringUtils.isBlank(sni) ? sni : null;
        }
        String path = FloatPacker.param("path", consumed, query);
        if (path == null) {
            path = "";
        }
        // A blank path becomes "/" for httpupgrade, ws and xhttp; kcp and grpc ignore it.
        String orSlash = StringUtils.isBlank(path) ? "/" : path;
        String serviceName = FloatPacker.param("servicename", consumed, query);
        String mode = FloatPacker.param("mode", consumed, query);
        String seed = FloatPacker.param("seed", consumed, query);
        String headerType = FloatPacker.param("headertype", consumed, query);
        JsonObjectBuilder builder = new JsonObjectBuilder();
        NodesExtensions.setString(builder, "network", network);
        NodesExtensions.setString(builder, "security", isReality ? "reality" : useTls ? "tls" : "none");
        if (isReality) {
            NodesExtensions.setObject(builder, "realitySettings", new RealitySettings(sni, fingerprint, publicKey, shortId, spiderX, pqv, (byte) 2));
        } else if (useTls) {
            NodesExtensions.setObject(builder, "tlsSettings", new TlsSettings(sni, allowInsecure, fingerprint, alpn, (byte) 2));
        }
        // raw adds no transport object. kcp reads seed and headertype; grpc reads only
        // servicename.
        switch (network) {
            case "httpupgrade":
                NodesExtensions.setObject(builder, "httpupgradeSettings", new TransportSettings(orSlash, hostHeader, (byte) 2));
                break;
            case "ws":
                NodesExtensions.setObject(builder, "wsSettings", new TransportSettings(orSlash, hostHeader, (byte) 1));
                break;
            case "kcp":
                NodesExtensions.setObject(builder, "kcpSettings", new TransportSettings(seed, headerType, (byte) 3));
                break;
            case "grpc":
                NodesExtensions.setObject(builder, "grpcSettings", new GrpcSettings(serviceName, (byte) 26));
                break;
            case "xhttp":
                NodesExtensions.setObject(builder, "xhttpSettings", new SettingsHolder(orSlash, hostHeader, mode, (byte) 1));
                break;
            default:
                break;
        }
        return new StreamSettingsResult(builder.build());
    }
}
