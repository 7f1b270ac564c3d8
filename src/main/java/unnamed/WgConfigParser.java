/*
 * Turns sections of a key/value configuration into typed objects: one parser builds interface
 * settings, another builds peer settings, and a third reports which keys of a section are outside
 * a given known set. Shared handling splits comma lists and treats blank key values as absent.
 * Numbers that do not parse become null instead of failing. The two key-name constants list
 * exactly the names these parsers read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class WgConfigParser {
    /**
     * Can be passed to unknownKeys as the known set, where names match ignoring case.
     */
    public static final Set interfaceKeys = Encoders.setOf(new String[]{"PrivateKey", "Address", "DNS", "MTU", "ListenPort"});
    public static final Set peerKeys = Encoders.setOf(new String[]{"PublicKey", "PresharedKey", "Endpoint", "AllowedIPs",
            "PersistentKeepalive"});

    /**
     * Gathers every value stored under the key, splits each on commas, trims the pieces and drops
     * empty ones; for example, values "a, b," and " c" give [a, b, c].
     */
    public static ArrayList splitList(ConfigSection section, String str) {
        ArrayList values = section.getAll(str);
        ArrayList arrayList = new ArrayList();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, StringUtils.split((String) it.next(), new String[]{","}));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(StringUtils.trim((String) it2.next()).toString());
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (((String) next).length() > 0) {
                arrayList3.add(next);
            }
        }
        return arrayList3;
    }

    public static InterfaceConfig parseInterface(ConfigSection section) {
        section.getClass();
        String privateKey = section.get("PrivateKey");
        // A present but blank private key is stored as null, the same as a missing one.
        if (privateKey != null && StringUtils.isBlank(privateKey)) {
            privateKey = null;
        }
        ArrayList addresses = splitList(section, "Address");
        ArrayList dns = splitList(section, "DNS");
        String mtu = section.get("MTU");
        // The MTU is trimmed and parsed, and non-numeric text yields null.
        return new InterfaceConfig(privateKey, addresses, dns, mtu != null ? StringsKt.toIntOrNull(StringUtils.trim(mtu).toString()) : null);
    }

    public static PeerConfig parsePeer(ConfigSection section) {
        String endpoint;
        section.getClass();
        String rawEndpoint = section.get("Endpoint");
        if (rawEndpoint == null) {
            endpoint = null;
        } else {
            endpoint = StringUtils.trim(rawEndpoint).toString();
        }
        ProtocolAlias protocolAlias;
        // A blank or missing endpoint yields a null host and a null port.
        if (endpoint != null && !StringUtils.isBlank(endpoint)) {
            if (StringsKt.startsWith(endpoint, "[", false)) {
                // Bracketed host: "[host]:port"
                int close = StringUtils.indexOf(endpoint, ']', 0, 6);
                // A missing closing bracket, a bracket at the very end, or no colon right after it
                // gives a null host and port.
                if (close >= 0 && close != endpoint.length() - 1 && endpoint.charAt(close + 1) == ':') {
                    String host = endpoint.substring(1, close);
                    close += 2;
                    // A port that is not a number parses to null while the host is kept.
                    Integer port = StringsKt.toIntOrNull(endpoint.substring(close));
                    protocolAlias = new ProtocolAlias(host, port);
                } else {
                    protocolAlias = new ProtocolAlias(null, null);
                }
            } else {
                // Other endpoints split at the last colon, so "host:80" gives host "host" and port
                // 80; a leading colon, a trailing colon or no colon gives no host and no port.
                int colon = StringUtils.lastIndexOf(endpoint, ':', 0, 6);
                if (colon > 0 && colon != endpoint.length() - 1) {
                    String host = endpoint.substring(0, colon);
                    Integer port = StringsKt.toIntOrNull(endpoint.substring(colon + 1));
                    protocolAlias = new ProtocolAlias(host, port);
                } else {
                    protocolAlias = new ProtocolAlias(null, null);
                }
            }
        } else {
            protocolAlias = new ProtocolAlias(null, null);
        }
        String str = (String) protocolAlias.first;
        Integer num = (Integer) protocolAlias.second;
        String publicKey = section.get("PublicKey");
        if (publicKey != null && StringUtils.isBlank(publicKey)) {
            publicKey = null;
        }
        String presharedKey = section.get("PresharedKey");
        if (presharedKey != null && StringUtils.isBlank(presharedKey)) {
            presharedKey = null;
        }
        ArrayList allowedIps = splitList(section, "AllowedIPs");
        String keepalive = section.get("PersistentKeepalive");
        // Keepalive is trimmed and parsed the same way as the MTU.
        return new PeerConfig(publicKey, presharedKey, str, num, allowedIps, keepalive != null ? StringsKt.toIntOrNull(StringUtils.trim(keepalive).toString()) : null);
    }

    /**
     * Returns the section's keys that match none of the given names ignoring case, with duplicates
     * collapsed by toSet; an empty known set makes every key unknown.
     */
    public static Set unknownKeys(ConfigSection section, Set set) {
        section.getClass();
        ArrayList keys = section.keys();
        ArrayList arrayList = new ArrayList();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String str = (String) next;
            boolean known = false;
            if (!(set instanceof Collection) || !set.isEmpty()) {
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    if (StringsKt.equals((String) it2.next(), str, true)) {
                        known = true;
                        break;
                    }
                }
            }
            if (!known) {
                arrayList.add(next);
            }
        }
        return CollectionOps.toSet(arrayList);
    }
}
