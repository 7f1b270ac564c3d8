/*
 * Builds a fixed table of configuration parameters once at class load. Each entry has two
 * spellings of its name, an INTERFACE or PEER role, a version string, a category and a flag. From
 * that list it derives a case-insensitive lookup map, the list of known versions, and the name
 * sets for each role; findByName reads the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public abstract class ObfuscationParameters {
    /**
     * All 26 parameters in declaration order. Every derived collection is computed from this list,
     * so a new parameter must be added here to be found.
     */
    public static final List allParams;
    /**
     * Maps each lowercased name to its parameter, in allParams order. It holds 26 entries because
     * no two names collide once lowercased.
     */
    public static final LinkedHashMap byLowerName;
    /**
     * Version strings in ascending order. 2.0 is listed although no parameter in the table uses
     * it.
     */
    public static final List versions;
    /**
     * Names of the 25 parameters whose role is INTERFACE.
     */
    public static final Set interfaceKeys;
    /**
     * Names of the PEER-role parameters; only ProtocolVersion has that role, so this holds one
     * name.
     */
    public static final Set peerKeys;

    static {
        // Interface params with JUNK_PACKETS category
        ObfuscationParam JC = new ObfuscationParam("Jc", "jc", Role.INTERFACE, "1.0", ParamCategory.JUNK_PACKETS, false);
        ObfuscationParam JMIN = new ObfuscationParam("Jmin", "jmin", Role.INTERFACE, "1.0", ParamCategory.JUNK_PACKETS, false);
        ObfuscationParam JMAX = new ObfuscationParam("Jmax", "jmax", Role.INTERFACE, "1.0", ParamCategory.JUNK_PACKETS, false);
        
        // Interface params with MESSAGE_PADDING category
        ObfuscationParam S1 = new ObfuscationParam("S1", "s1", Role.INTERFACE, "1.0", ParamCategory.MESSAGE_PADDING, false);
        ObfuscationParam S2 = new ObfuscationParam("S2", "s2", Role.INTERFACE, "1.0", ParamCategory.MESSAGE_PADDING, false);
        // S3 and S4 carry version 1.5, whereas S1 and S2 carry 1.0.
        ObfuscationParam S3 = new ObfuscationParam("S3", "s3", Role.INTERFACE, "1.5", ParamCategory.MESSAGE_PADDING, false);
        ObfuscationParam S4 = new ObfuscationParam("S4", "s4", Role.INTERFACE, "1.5", ParamCategory.MESSAGE_PADDING, false);
        
        // Interface params with CUSTOM_HEADERS category
        ObfuscationParam H1 = new ObfuscationParam("H1", "h1", Role.INTERFACE, "1.0", ParamCategory.CUSTOM_HEADERS, false);
        ObfuscationParam H2 = new ObfuscationParam("H2", "h2", Role.INTERFACE, "1.0", ParamCategory.CUSTOM_HEADERS, false);
        ObfuscationParam H3 = new ObfuscationParam("H3", "h3", Role.INTERFACE, "1.0", ParamCategory.CUSTOM_HEADERS, false);
        ObfuscationParam H4 = new ObfuscationParam("H4", "h4", Role.INTERFACE, "1.0", ParamCategory.CUSTOM_HEADERS, false);
        
        // Interface params with SIGNATURE_PACKETS category
        ObfuscationParam I1 = new ObfuscationParam("I1", "i1", Role.INTERFACE, "1.5", ParamCategory.SIGNATURE_PACKETS, false);
        ObfuscationParam I2 = new ObfuscationParam("I2", "i2", Role.INTERFACE, "1.5", ParamCategory.SIGNATURE_PACKETS, false);
        ObfuscationParam I3 = new ObfuscationParam("I3", "i3", Role.INTERFACE, "1.5", ParamCategory.SIGNATURE_PACKETS, false);
        ObfuscationParam I4 = new ObfuscationParam("I4", "i4", Role.INTERFACE, "1.5", ParamCategory.SIGNATURE_PACKETS, false);
        ObfuscationParam I5 = new ObfuscationParam("I5", "i5", Role.INTERFACE, "1.5", ParamCategory.SIGNATURE_PACKETS, false);
        
        // Interface params with HEADER_PROTECTION category
        ObfuscationParam HEADER_PROTECTION_KEY = new ObfuscationParam("HeaderProtectionKey", "header_protection_key", 
            Role.INTERFACE, "3.0", ParamCategory.HEADER_PROTECTION, true);
        
        // Interface params with CONTENT_PADDING category
        ObfuscationParam CONTENT_PADDING_ADDITION = new ObfuscationParam("ContentPaddingAddition", 
            "content_padding_addition", Role.INTERFACE, "3.0", ParamCategory.CONTENT_PADDING, false);
        
        // Interface params with CUSTOM_TIMINGS category
        ObfuscationParam REKEY_AFTER_TIME = new ObfuscationParam("RekeyAfterTime", "rekey_after_time", 
            Role.INTERFACE, "3.0", ParamCategory.CUSTOM_TIMINGS, false);
        // All five timing parameters share version 3.0.
        ObfuscationParam REKEY_TIMEOUT = new ObfuscationParam("RekeyTimeout", "rekey_timeout", 
            Role.INTERFACE, "3.0", ParamCategory.CUSTOM_TIMINGS, false);
        ObfuscationParam REJECT_AFTER_TIME = new ObfuscationParam("RejectAfterTime", "reject_after_time", 
            Role.INTERFACE, "3.0", ParamCategory.CUSTOM_TIMINGS, false);
        ObfuscationParam KEEPALIVE_TIMEOUT = new ObfuscationParam("KeepaliveTimeout", "keepalive_timeout", 
            Role.INTERFACE, "3.0", ParamCategory.CUSTOM_TIMINGS, false);
        ObfuscationParam MAX_HANDSHAKE_ATTEMPTS = new ObfuscationParam("MaxHandshakeAttempts", 
            "max_handshake_attempts", Role.INTERFACE, "3.0", ParamCategory.CUSTOM_TIMINGS, false);
        
        // Interface params with RANDOM_TRAILERS category
        ObfuscationParam RANDOM_TRAILERS = new ObfuscationParam("RandomTrailers", "random_trailers", 
            Role.INTERFACE, "3.1", ParamCategory.RANDOM_TRAILERS, false);
        
        // Interface params with COOKIES_DISABLED category
        ObfuscationParam DISABLE_COOKIES = new ObfuscationParam("DisableCookies", "disable_cookies", 
            Role.INTERFACE, "3.1", ParamCategory.COOKIES_DISABLED, false);
        
        // Peer params with NONE category
        ObfuscationParam PROTOCOL_VERSION = new ObfuscationParam("ProtocolVersion", "protocol_version", 
            Role.PEER, "1.0", ParamCategory.NONE, false);

        // The final constructor flag is true for HeaderProtectionKey and false for every other
        // entry.
        allParams = CancellableContinuations.listOf(new ObfuscationParam[]{
            JC, JMIN, JMAX, S1, S2, S3, S4,
            H1, H2, H3, H4, I1, I2, I3, I4, I5,
            HEADER_PROTECTION_KEY, CONTENT_PADDING_ADDITION,
            REKEY_AFTER_TIME, REKEY_TIMEOUT, REJECT_AFTER_TIME, KEEPALIVE_TIMEOUT,
            MAX_HANDSHAKE_ATTEMPTS, RANDOM_TRAILERS, DISABLE_COOKIES, PROTOCOL_VERSION
        });

        // Build byLowerName map
        int mapCapacity = Maps.mapCapacity(CollectionsKt.collectionSizeOrDefault(allParams, 10));
        // The map is sized from the list size (26 here); the floor of 16 applies only if
        // Maps.mapCapacity returns less than that.
        if (mapCapacity < 16) mapCapacity = 16;
        LinkedHashMap tempMap = new LinkedHashMap(mapCapacity);
        
        for (int i = 0; i < allParams.size(); i++) {
            Object param = allParams.get(i);
            ObfuscationParam obfParam = (ObfuscationParam) param;
            String lowerName = obfParam.name.toLowerCase(Locale.ROOT);
            // put overwrites a repeated key, so two names equal apart from case would keep only
            // the later one. Today all names are distinct; for example, JMIN lowers to jmin and
            // finds Jmin.
            tempMap.put(lowerName, param);
        }
        byLowerName = tempMap;

        versions = CancellableContinuations.listOf(new String[]{"1.0", "1.5", "2.0", "3.0", "3.1"});

        // Build interface keys Set<String>
        List interfaceParams = new ArrayList();
        // The first pass filters by role and the second maps to names; the same two steps repeat
        // for PEER below.
        for (int i = 0; i < allParams.size(); i++) {
            Object param = allParams.get(i);
            if (((ObfuscationParam) param).scope == Role.INTERFACE) {
                interfaceParams.add(param);
            }
        }
        int interfaceSize = CollectionsKt.collectionSizeOrDefault(interfaceParams, 10);
        ArrayList interfaceNames = new ArrayList(interfaceSize);
        for (int i = 0; i < interfaceParams.size(); i++) {
            interfaceNames.add(((ObfuscationParam) interfaceParams.get(i)).name);
        }
        // Converting to a set would collapse duplicate names.
        Set interfaceSet = CollectionOps.toSet(interfaceNames);
        interfaceKeys = interfaceSet;

        // Build peer keys Set<String>
        List peerParams = new ArrayList();
        for (int i = 0; i < allParams.size(); i++) {
            Object param = allParams.get(i);
            if (((ObfuscationParam) param).scope == Role.PEER) {
                peerParams.add(param);
            }
        }
        int peerSize = CollectionsKt.collectionSizeOrDefault(peerParams, 10);
        ArrayList peerNames = new ArrayList(peerSize);
        for (int i = 0; i < peerParams.size(); i++) {
            peerNames.add(((ObfuscationParam) peerParams.get(i)).name);
        }
        Set peerSet = CollectionOps.toSet(peerNames);
        peerKeys = peerSet;
    }

    public static ObfuscationParam findByName(String name) {
        // Any casing reaches the same key. An unknown name returns null, and a null name throws
        // NullPointerException from toLowerCase.
        String lowerName = name.toLowerCase(Locale.ROOT);
        return (ObfuscationParam) byLowerName.get(lowerName);
    }
}
