/*
 * Turns parsed share-link parameters into sing-box JSON pieces. buildTlsSettings and
 * buildTransport read query parameters through FloatPacker.fetchParam with a shared consumed set;
 * resolveMtu picks and clamps the tunnel MTU; buildConfig wraps a finished outbound in the
 * top-level document. Blank strings count as absent nearly everywhere, so a blank host, path, alpn
 * or service name falls back to a default or is left out. Problems are reported as values:
 * TransportError results and MtuClampWarning entries in a caller-supplied list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Builds sing-box JSON configs: the top-level document plus the TLS and
 * transport blocks of an outbound parsed from a share link.
 */
public abstract class SingBoxConfigBuilder {
    /** Protocols that map onto a sing-box outbound. */
    public static final Set supportedProtocols = Encoders.setOf(
        new Protocol[]{
            Protocol.VLESS, Protocol.VMESS, Protocol.TROJAN,
            Protocol.SHADOWSOCKS, Protocol.SOCKS,
            Protocol.HYSTERIA, Protocol.HYSTERIA2,
            Protocol.TUIC, Protocol.ANYTLS
        }
    );
    /** DNS server addresses. */
    public static final List defaultDnsServers = CancellableContinuations.listOf(new String[]{"1.1.1.1", "8.8.8.8"});

    /**
     * Build the top-level sing-box config: log, DNS, inbounds, the outbound
     * and routing.
     *
     * @param outbound   outbound JSON object
     * @param dnsServers DNS servers for the "dns" block
     * @param mtu        value handed to the inbound builder
     * @param inboundValues set handed to the inbound builder
     * @return sing-box config as a JsonObject
     */
    public static JsonObject buildConfig(JsonObject outbound, List dnsServers, int mtu, Set inboundValues) {
        // This builder holds the whole top-level object; log, dns, inbounds, outbounds and route
        // are each built separately and put into it.
        JsonObjectBuilder dns = new JsonObjectBuilder();
        JsonObjectBuilder log = new JsonObjectBuilder();
        NodesExtensions.putString(log, "level", "warn");
        NodesExtensions.putBoolean(log, "disabled", Boolean.FALSE);
        dns.put("log", log.build());
        JsonObjectBuilder dnsBuilder = new JsonObjectBuilder();
        // ValueArrayBlock in mode 4 fills the servers array from dnsServers, and final names the
        // server tagged dns-0.
        NodesExtensions.putArray(dnsBuilder, "servers", new ValueArrayBlock(dnsServers, (byte) 4));
        NodesExtensions.putString(dnsBuilder, "final", "dns-0");
        dns.put("dns", dnsBuilder.build());
        // mtu and inboundValues are only passed on to InboundBlock, which builds the inbounds
        // array.
        NodesExtensions.putArray(dns, "inbounds", new InboundBlock(mtu, inboundValues, (byte) 1));
        // The single outbound becomes the only element of the outbounds array.
        NodesExtensions.putArray(dns, "outbounds", new ValueArrayBlock(outbound, (byte) 5));
        JsonObjectBuilder route = new JsonObjectBuilder();
        NodesExtensions.putArray(route, "rules", new TypedDispatcher((byte) 5));
        // Traffic matched by no rule goes to the outbound tagged proxy.
        NodesExtensions.putString(route, "final", "proxy");
        NodesExtensions.putBoolean(route, "auto_detect_interface", Boolean.TRUE);
        NodesExtensions.putObject(route, "default_domain_resolver", new TypedDispatcher((byte) 6));
        dns.put("route", route.build());
        return dns.build();
    }

    // -------------------------------------------------------------------------
    // Server name resolution (sni > peer > connectHost)
    // -------------------------------------------------------------------------
    public static String pickServerName(String connectHost, Map params) {
        // A present sni wins even when blank, and then the result is null with no fallback to peer
        // or connectHost. Example: sni "" gives null; sni absent and peer "" also gives null; both
        // absent gives connectHost when it is not blank.
        String sni = (String) params.get("sni");
        String selected = sni;
        if (sni == null) {
            String peer = (String) params.get("peer");
            selected = connectHost;
            if (peer != null) {
                selected = peer;
            }
        }

        if (selected == null) {
            return null;
        }
        if (StringUtils.isBlank(selected)) {
            return null;
        }
        return selected;
    }
    // -------------------------------------------------------------------------
    // MTU resolution + clamping
    // -------------------------------------------------------------------------

    /**
     * Resolve the tunnel MTU: options override > node mtu > 1500,
     * clamped to [1280, 1500] with a warning when we had to clamp.
     */
    public static int resolveMtu(ServerConfig node, StoredSettings options, ArrayList warnings) {
        Integer target = options.getMtu();
        // Precedence is options, then node, then 1500. Example: options null and node 9000 give
        // raw 9000, clamped to 1500.
        int rawMtu = target != null ? target : node.getMtu() != null ? node.getMtu() : 1500;
        int clamped = IntMath.coerceIn(rawMtu, 1280, 1500);
        // Only a value that clamping changed adds a warning; 1400 passes through with nothing
        // added.
        if (clamped != rawMtu) {
            warnings.add(new MtuClampWarning(rawMtu, clamped));
        }
        return clamped;
    }

    // -------------------------------------------------------------------------
    // TLS / security
    // -------------------------------------------------------------------------

    /**
     * Build the TLS object for sing-box, or null if the server is plain (no TLS/Reality).
     *
     * @param connectHost fallback SNI when params has none.
     * @param params subscription-link query params.
     * @param consumed set handed to every param lookup.
     * @param forceTlsRequired whether TLS is used even without a {@code security=} param.
     */
    public static JsonObject buildTlsSettings(String connectHost, Map params,
                                              LinkedHashSet consumed, boolean forceTlsRequired) {
        String securityRaw = FloatPacker.fetchParam("security", consumed, params);
        String security = null;
        if (securityRaw != null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            security = securityRaw.toLowerCase(Locale.ROOT);
        }
        boolean useReality = CoroutineScopeExtensions.areEqual(security, "reality");
        // Without forceTlsRequired, a security value other than tls or reality (for example
        // "none") means a plain connection. With it set, TLS is built whatever the value is,
        // including "none".
        if (!forceTlsRequired && !useReality && !CoroutineScopeExtensions.areEqual(security, "tls") && security != null) {
            return null;
        }
        // Returning here happens before sni, fp, pbk and the other keys are looked up.
        if (!forceTlsRequired && security == null) {
            return null;
        }
        String sni = FloatPacker.fetchParam("sni", consumed, params);
        if (sni == null) {
            sni = FloatPacker.fetchParam("peer", consumed, params);
        }
        // Unlike pickServerName, a blank sni still blocks the fallback: sni "" gives serverName
        // "", which is dropped below, so no server_name is written rather than connectHost.
        String serverName = sni != null ? sni : connectHost;
        String fingerprint = FloatPacker.fetchParam("fp", consumed, params);
        String publicKey = FloatPacker.fetchParam("pbk", consumed, params);
        String shortId = FloatPacker.fetchParam("sid", consumed, params);
        String alpnRaw = FloatPacker.fetchParam("alpn", consumed, params);
        String insecureParam = FloatPacker.fetchParam("insecure", consumed, params);
        if (insecureParam == null) {
            insecureParam = FloatPacker.fetchParam("allowinsecure", consumed, params);
        }
        // Only "1" or "true" in any case enables insecure; "yes" or "0" leave it off.
        boolean insecure = insecureParam != null && (insecureParam.equals("1") || insecureParam.equalsIgnoreCase("true"));
        JsonObjectBuilder tls = new JsonObjectBuilder();
        Boolean trueValue = Boolean.TRUE;
        NodesExtensions.putBoolean(tls, "enabled", trueValue);
        if (serverName != null) {
            if (StringUtils.isBlank(serverName)) {
                serverName = null;
            }
            if (serverName != null) {
                NodesExtensions.putString(tls, "server_name", serverName);
            }
        }
        if (insecure) {
            NodesExtensions.putBoolean(tls, "insecure", trueValue);
        }
        if (alpnRaw != null) {
            if (StringUtils.isBlank(alpnRaw)) {
                alpnRaw = null;
            }
            if (alpnRaw != null) {
                // The whole alpn string goes to ProfileOperation in mode 16, which builds the
                // array value.
                NodesExtensions.putArray(tls, "alpn", new ProfileOperation(alpnRaw, (byte) 16));
            }
        }
        if (fingerprint != null && !StringUtils.isBlank(fingerprint)) {
            NodesExtensions.putObject(tls, "utls", new ProfileOperation(fingerprint, (byte) 17));
        }
        if (useReality) {
            // publicKey and shortId go to RealityBlock as fetched, possibly null; the block sits
            // beside the other TLS fields and does not replace them.
            NodesExtensions.putObject(tls, "reality", new RealityBlock(publicKey, shortId, (byte) 0));
        }
        return tls.build();
    }

    // -------------------------------------------------------------------------
    // Transport builders
    // -------------------------------------------------------------------------

    /**
     * Build the JSON transport block from ws/httpupgrade/grpc/h2/http/quic params.
     * Returns an error result for unsupported transports, an empty result for
     * plain tcp/raw or a missing type.
     */
    public static TransportResult buildTransport(String connectHost, LinkedHashSet consumed, Map params) {
        String typeRaw = FloatPacker.fetchParam("type", consumed, params);
        String type = null;
        if (typeRaw != null) {
            type = typeRaw.toLowerCase(Locale.ROOT);
        }

        if (type != null) {
            switch (type) {
                // An empty type behaves like tcp and raw: success with no transport object.
                case "":
                case "tcp":
                case "raw":
                    return new TransportBuilt(null);
                case "ws":
                case "httpupgrade":
                    String wsPathRaw = FloatPacker.fetchParam("path", consumed, params);
                    // The path defaults to "/" when it is missing or blank.
                    String wsPath = "/";
                    if (wsPathRaw != null) {
                        wsPath = wsPathRaw;
                    }
                    if (StringUtils.isBlank(wsPath)) {
                        wsPath = "/";
                    }
                    String hostRaw = FloatPacker.fetchParam("host", consumed, params);
                    // The host falls back to connectHost when the parameter is missing or blank; a
                    // blank connectHost is then dropped below.
                    String host = connectHost;
                    if (hostRaw != null) {
                        if (StringUtils.isBlank(hostRaw)) {
                            hostRaw = null;
                        }
                        if (hostRaw != null) {
                            host = hostRaw;
                        }
                    }
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    NodesExtensions.putString(builder, "type", type.equals("ws") ? "ws" : "httpupgrade");
                    NodesExtensions.putString(builder, "path", wsPath);
                    if (host != null) {
                        if (StringUtils.isBlank(host)) {
                            host = null;
                        }
                        if (host != null) {
                            // For ws the host goes through ProfileOperation in mode 18 into a
                            // headers object, while httpupgrade takes it as a plain host string.
                            if (type.equals("ws")) {
                                NodesExtensions.putObject(builder, "headers", new ProfileOperation(host, (byte) 18));
                            } else {
                                NodesExtensions.putString(builder, "host", host);
                            }
                        }
                    }
                    return new TransportBuilt(builder.build());

                case "grpc":
                    // Map lookups are case-sensitive, so both spellings of the key are tried,
                    // lowercase first.
                    String grpcServiceRaw = FloatPacker.fetchParam("servicename", consumed, params);
                    String grpcServiceRaw2 = grpcServiceRaw;
                    if (grpcServiceRaw2 == null) {
                        grpcServiceRaw2 = FloatPacker.fetchParam("serviceName", consumed, params);
                    }
                    LinkedHashMap grpcFields = new LinkedHashMap();
                    // putPrimitive takes value, map, key in that order.
                    IndexMessages.putPrimitive("grpc", grpcFields, "type");
                    String grpcServiceName = grpcServiceRaw2;
                    if (grpcServiceName != null) {
                        if (StringUtils.isBlank(grpcServiceName)) {
                            grpcServiceName = null;
                        }
                        if (grpcServiceName != null) {
                            IndexMessages.putPrimitive(grpcServiceName, grpcFields, "service_name");
                        }
                    }
                    JsonObject build = new JsonObject(grpcFields);
                    return new TransportBuilt(build);

                case "h2":
                case "http":
                    String httpPathRaw = FloatPacker.fetchParam("path", consumed, params);
                    String httpPath = "/";
                    if (httpPathRaw != null) {
                        httpPath = httpPathRaw;
                    }
                    if (StringUtils.isBlank(httpPath)) {
                        httpPath = "/";
                    }
                    String h2Host = FloatPacker.fetchParam("host", consumed, params);
                    if (h2Host != null) {
                        if (StringUtils.isBlank(h2Host)) {
                            h2Host = null;
                        }
                        if (h2Host != null) {
                            // The parameter connectHost is overwritten, so a non-blank host param
                            // replaces it as the value of the host array.
                            connectHost = h2Host;
                        }
                    }
                    JsonObjectBuilder h2Builder = new JsonObjectBuilder();
                    NodesExtensions.putString(h2Builder, "type", "http");
                    NodesExtensions.putString(h2Builder, "path", httpPath);
                    if (connectHost != null) {
                        if (StringUtils.isBlank(connectHost)) {
                            connectHost = null;
                        }
                        if (connectHost != null) {
                            NodesExtensions.putArray(h2Builder, "host", new ProfileOperation(connectHost, (byte) 15));
                        }
                    }
                    String methodRaw = FloatPacker.fetchParam("method", consumed, params);
                    if (methodRaw != null) {
                        if (StringUtils.isBlank(methodRaw)) {
                            methodRaw = null;
                        }
                        if (methodRaw != null) {
                            NodesExtensions.putString(h2Builder, "method", methodRaw);
                        }
                    }
                    return new TransportBuilt(h2Builder.build());

                case "quic":
                    String quicSecurity = FloatPacker.fetchParam("quicsecurity", consumed, params);
                    // A quicsecurity that is missing, blank or "none" is accepted; any other value
                    // ends with an error and no transport.
                    if (quicSecurity != null && !StringUtils.isBlank(quicSecurity) && !quicSecurity.equals("none")) {
                        return new TransportError(CancellableContinuations.listOfOne("QUIC obfuscation '" + quicSecurity + "' is not supported"));
                    }
                    // The key is only looked up, its value is not used.
                    FloatPacker.fetchParam("key", consumed, params);
                    LinkedHashMap quicFields = new LinkedHashMap();
                    IndexMessages.putPrimitive("quic", quicFields, "type");
                    JsonObject build2 = new JsonObject(quicFields);
                    return new TransportBuilt(build2);

                default:
                    // The message carries the lowercased type, e.g. type "KCP" reports 'kcp'.
                    return new TransportError(CancellableContinuations.listOfOne("transport '" + type + "' is not supported"));
            }
        }
        // A missing type parameter is treated like tcp.
        return new TransportBuilt(null);
    }
}
