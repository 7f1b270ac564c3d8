package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** Tells a share-link list from other text by the schemes its lines start with. */
public final class HappMarkers {
    /** "scheme://" for every link scheme a list may hold (those of ProxyLinks.protocolAliases, wireguard and happ). */
    public static final Set MARKERS = new LinkedHashSet(Arrays.asList("vless://", "vmess://", "trojan://", "ss://", "hysteria://",
            "hy://", "hysteria2://", "hy2://", "tuic://", "anytls://", "socks://", "socks5://", "wireguard://", "happ://"));

    private HappMarkers() {
    }

    /** True when some line, trimmed, starts with a marker (in any case). */
    public static boolean containsShareLinks(String text) {
        LineIterator lines = new LineIterator(text);
        while (lines.hasNext()) {
            String line = ((String) lines.next()).trim().toLowerCase(Locale.ROOT);
            for (Object marker : MARKERS) {
                if (line.startsWith((String) marker)) {
                    return true;
                }
            }
        }
        return false;
    }
}
