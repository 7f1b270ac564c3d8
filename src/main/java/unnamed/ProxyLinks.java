/*
 * Builds stored profile entries from parsed proxy link fields and decodes URL-encoded link parts.
 * protocolAliases maps lower-case scheme names to Protocol values, and several short forms share
 * one target. createProfile derives a repeatable key by hashing the protocol, the trimmed servers
 * string, the trimmed lower-cased variable2 and changed, so the same inputs always give the same
 * key. It then wraps it, with a fresh id and the secret part, in a ProfileEntryHolder.
 */
package unnamed;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public abstract class ProxyLinks {
    /**
     * Keys are exact lower-case strings, so "hy" and "hysteria" both resolve to HYSTERIA and
     * "socks5" to SOCKS; the lookup itself does no case folding.
     */
    public static final Map protocolAliases = Maps.associate(new ProtocolAlias[]{
            new ProtocolAlias("vless", Protocol.VLESS),
            new ProtocolAlias("vmess", Protocol.VMESS),
            new ProtocolAlias("trojan", Protocol.TROJAN),
            new ProtocolAlias("ss", Protocol.SHADOWSOCKS),
            new ProtocolAlias("hysteria", Protocol.HYSTERIA),
            new ProtocolAlias("hy", Protocol.HYSTERIA),
            new ProtocolAlias("hysteria2", Protocol.HYSTERIA2),
            new ProtocolAlias("hy2", Protocol.HYSTERIA2),
            new ProtocolAlias("tuic", Protocol.TUIC),
            new ProtocolAlias("anytls", Protocol.ANYTLS),
            new ProtocolAlias("socks", Protocol.SOCKS),
            new ProtocolAlias("socks5", Protocol.SOCKS)
    });

    public static ProfileEntryHolder createProfile(
            Protocol protocol,
            String variable2,
            int changed,
            String servers,
            String orExpressionProvider,
            String oneStatementOrExpressionProvider,
            Instant lastNodes,
            ZeroArgFunction enabled
    ) {
        // The id comes from the supplied function on each call, unlike the stable key, which
        // depends only on the inputs.
        String id = (String) enabled.invoke();
        String[] keyParts = new String[4];
        keyParts[0] = protocol.name();
        keyParts[1] = StringUtils.trim(servers).toString();
        keyParts[2] = StringUtils.trim(variable2).toString().toLowerCase(Locale.ROOT);
        keyParts[3] = String.valueOf(changed);
        // The stable key is a SHA-256 over the parts, each followed by a zero byte.
        MessageDigest digest = ProteinUtils.sha256();
        // The zero separator keeps the parts from running together, so servers "ab" with variable2
        // "c" and servers "a" with variable2 "bc" feed different bytes to the digest.
        for (int i = 0; i < 4; i++) {
            byte[] bytes = keyParts[i].getBytes(Charsets.UTF_8);
            digest.update(bytes);
            digest.update((byte) 0);
        }
        byte[] hash = digest.digest();
        // Each hash byte is rendered by a TypedDispatcher and the pieces are joined with no
        // separator, prefix or suffix; -1 means no truncation.
        String stableKey = ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1) new TypedDispatcher((byte) 10));
        // A null orExpressionProvider is stored as an empty string, and lastNodes fills both
        // instant slots.
        return new ProfileEntryHolder(new ConfigEntry(new ConnectRequest(
                id,
                stableKey,
                orExpressionProvider == null ? "" : orExpressionProvider,
                protocol,
                protocol.flag,
                variable2,
                changed,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                lastNodes,
                lastNodes,
                4194176
        ), ProfileSecretCompanion.of(oneStatementOrExpressionProvider)));
    }

    public static String decodeUrl(String hashKey) {
        Object original = hashKey;
        Object decoded;
        try {
            decoded = URLDecoder.decode(hashKey, "UTF-8");
        } catch (Throwable e) {
            decoded = new ResultFailure(e);
        }
        // Any decoding failure returns the input unchanged, so a malformed escape such as "%zz"
        // yields the raw string rather than an exception.
        return (String) (!(decoded instanceof ResultFailure) ? decoded : original);
    }
}
