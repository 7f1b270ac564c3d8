package unnamed;

import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/** Parses WireGuard/AmneziaWG config text into a [ParsedConfig]. */
public abstract class ConfigParser {
    // Keys that are not reported as extras of an [Interface] or [Peer] section.
    public static final LinkedHashSet INTERFACE_KEYS = (LinkedHashSet) SetsKt.plus(WgConfigParser.interfaceKeys, (Iterable) ObfuscationParameters.interfaceKeys);
    public static final LinkedHashSet PEER_KEYS = (LinkedHashSet) SetsKt.plus(WgConfigParser.peerKeys, (Iterable) ObfuscationParameters.peerKeys);

    /**
     * Reads the sections of a WireGuard/AmneziaWG config text. Keys and values are trimmed, and
     * "#" or ";" starts a comment. Lines outside [Interface] or [Peer], lines without "=", other
     * sections and a second [Interface] are left out, each with a warning.
     */
    public static ParsedSections parse(String configText) {
        ConfigSection interfaceSection = null;
        ConfigSection current = null;
        ArrayList peerSections = new ArrayList<>();
        ArrayList warnings = new ArrayList<>();
        LineIterator lines = new LineIterator(configText);
        // lineNumber counts every line, including blank and comment-only ones, so warnings point
        // at the line as it appears in the text.
        for (int lineNumber = 1; lines.hasNext(); lineNumber++) {
            String line = (String) lines.next();
            // The comment starts at whichever of '#' or ';' comes first. For "MTU = 1280 ; note #
            // x" the cut is at ';', leaving "MTU = 1280".
            int comment = line.indexOf('#');
            int semicolon = line.indexOf(';');
            if (semicolon >= 0 && (comment < 0 || semicolon < comment)) {
                comment = semicolon;
            }
            line = (comment < 0 ? line : line.substring(0, comment)).trim();
            if (line.isEmpty()) {
                continue;
            }
            // A header needs both brackets after trimming. "[Peer" without a closing bracket falls
            // through and is reported as a line without "=".
            if (line.startsWith("[") && line.endsWith("]")) {
                String name = line.substring(1, line.length() - 1).trim();
                // Header names match in any letter case. Only the first [Interface] is kept: a
                // later one takes the else branch, and its lines are then dropped as outside any
                // section until the next [Peer].
                if (name.equalsIgnoreCase("Interface") && interfaceSection == null) {
                    current = interfaceSection = new ConfigSection("Interface");
                } else if (name.equalsIgnoreCase("Peer")) {
                    current = new ConfigSection("Peer");
                    peerSections.add(current);
                } else {
                    current = null;
                    warnings.add("line " + lineNumber + ": section [" + name + "] ignored");
                }
                continue;
            }
            int eq = line.indexOf('=');
            // eq <= 0 rejects both a missing "=" and an empty key such as "= x". Because this case
            // is checked first, its message is the one given even for a line outside any section.
            if (eq <= 0 || current == null) {
                warnings.add("line " + lineNumber + (eq <= 0 ? ": not a key = value line, ignored" : ": outside [Interface] and [Peer], ignored"));
                continue;
            }
            // The value keeps everything after the first "=", so base64 values ending in "="
            // survive: "PublicKey = abc=" gives the key "PublicKey" and the value "abc=".
            current.lines.add(new String[]{line.substring(0, eq).trim(), line.substring(eq + 1).trim()});
        }
        return new ParsedSections(new SectionSet(interfaceSection, peerSections), warnings);
    }

    public static Map collectScopedValues(

        ConfigSection section,
        Role scope

    ) {
        ArrayList scopedParams = new ArrayList<>();
        for (Object param : ObfuscationParameters.allParams) {
            if (((ObfuscationParam) param).scope == scope) {
                scopedParams.add(param);
            }
        }

        ArrayList pairs = new ArrayList<>();
        for (Object element : scopedParams) {
            ObfuscationParam def = (ObfuscationParam) element;
            String value = section.get(def.name);
            ValuePair pair = null;
            if (value != null) {
                // Blank values count as absent.
                if (StringsKt.isBlank(value)) {
                    value = null;
                }
                if (value != null) {
                    pair = new ValuePair(def.name, value);
                }
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        return Maps.toMap(pairs);
    }

    /**
     * generatePrivateKey is invoked once for each accepted peer. The clock is read a single time,
     * so every entry from one call carries the same timestamp in both of its time fields.
     */
    public static ParseOutcome parseConfig(

        String configText,
        String name,
        Clock clock,
        ZeroArgFunction generatePrivateKey
    ) {
        final ParsedSections parsed = parse(configText);
        final SectionSet sections = parsed.sections;
        final ArrayList parseWarnings = parsed.warnings;
        final ArrayList peers = (ArrayList) sections.peerSections;
        final ConfigSection interfaceSection = (ConfigSection) sections.interfaceSection;
        ParseOutcome objectOutcome;

        // A failure here examines no peer, and the warnings from parse are not carried into it;
        // only a success receives them at the end.
        if (interfaceSection == null) {
            objectOutcome = new FailureOutcome(new ParseError("missing [Interface] section"));
        } else if (peers.isEmpty()) {
            objectOutcome = new FailureOutcome(new ParseError("missing [Peer] section"));
        } else {
            InterfaceConfig iface = WgConfigParser.parseInterface(interfaceSection);
            ArrayList ifAddresses = iface.addresses;
            Set interfaceExtras = WgConfigParser.unknownKeys(interfaceSection, INTERFACE_KEYS);
            final Map interfaceScoped = collectScopedValues(interfaceSection, Role.INTERFACE);
            Instant now = Instant.now(clock);
            final ArrayList warnings = new ArrayList<>();
            final ArrayList configs = new ArrayList<>();

            int peerNum = 1;
            // multi decides whether entry names get a " #n" suffix. It counts all [Peer] sections,
            // including ones that are later skipped.
            final boolean multi = peers.size() > 1;
            for (Object element : peers) {
                ConfigSection peerSection = (ConfigSection) element;

                PeerConfig peer = WgConfigParser.parsePeer(peerSection);
                ArrayList peerAllowedIps = peer.allowedIps;
                Integer port = peer.endpointPort;
                String host = peer.endpointHost;

                Map peerScoped = collectScopedValues(peerSection, Role.PEER);

                // Interface-scoped values go in first, so a peer's own value for the same key
                // overrides them.
                LinkedHashMap params = new LinkedHashMap<>(interfaceScoped);

                params.putAll(peerScoped);

                ValidationResult settings = InvalidNotice.validate(
                    iface.privateKey, 
                    peer.publicKey, 
                    peer.presharedKey, 
                    peer.endpointHost, 
                    peer.endpointPort, 
                    peerAllowedIps
                );

                final Integer mtuValue = iface.mtu;
                ArrayList errors = new ArrayList<>();
                ArrayList peerWarnings = new ArrayList<>();

                InvalidNotice.parseIntField(params, errors, "Jc");
                Integer minSize = InvalidNotice.parseIntField(params, errors, "Jmin");
                Integer maxSize = InvalidNotice.parseIntField(params, errors, "Jmax");
                // Jmin above Jmax adds one combined "Jmin/Jmax" entry. If either value fails to
                // parse, the comparison is skipped.
                if (minSize != null && maxSize != null && minSize.intValue() > maxSize.intValue()) {
                    errors.add("Jmin/Jmax");
                }

                // Each value is a non-negative number or a range "low-high" with low <= high.
                for (String key : (List<String>) CollectionsKt.listOf(new String[]{"S1", "S2", "S3", "S4", "H1", "H2", "H3", "H4", "ContentPaddingAddition", "RekeyAfterTime", "RekeyTimeout", "RejectAfterTime", "KeepaliveTimeout", "MaxHandshakeAttempts"})) {
                    String raw = (String) params.get(key);
                    if (raw != null) {
                        String text = StringsKt.trim(raw).toString();
                        // The dash is searched for from index 1, so a leading minus is not taken
                        // as a range separator. "-5" is read as one number and rejected as
                        // negative, "10-20" becomes (10, 20), "7" becomes (7, 7), and "20-10" is
                        // rejected.
                        int dashIdx = StringsKt.indexOf(text, '-', 1, false);

                        ValuePair range;
                        if (dashIdx > 0) {
                            Long l1 = StringsKt.toLongOrNull(StringsKt.trim(text.substring(0, dashIdx)).toString());

                            Long l2 = StringsKt.toLongOrNull(StringsKt.trim(text.substring(dashIdx + 1)).toString());

                            boolean valid = l1 != null && l2 != null && l1.longValue() >= 0L && l2.longValue() >= l1.longValue();
                            range = valid ? new ValuePair(l1, l2) : null;
                        } else {
                            Long longValue = StringsKt.toLongOrNull(text);
                            boolean valid = longValue != null && longValue.longValue() >= 0L;
                            range = valid ? new ValuePair(longValue, longValue) : null;
                        }
                        if (range == null) {
                            errors.add(key);
                        }
                    }
                }

                // Each value is a sequence of tag pattern matches, separated by whitespace or commas.
                for (String key : (List<String>) CollectionsKt.listOf(new String[]{"I1", "I2", "I3", "I4", "I5"})) {
                    String raw = (String) params.get(key);
                    if (raw != null) {
                        boolean ok = false;
                        int pos = 0;
                        // The value is read token by token: separators are skipped, a tagPattern
                        // match must start exactly at pos, and pos then moves past its end. ok
                        // ends true only if at least one tag matched and nothing unmatched
                        // followed, so a value made only of commas is an error.
                        while (pos < raw.length()) {
                            while (pos < raw.length()) {
                                if (!CharsKt.isWhitespace(raw.charAt(pos)) && raw.charAt(pos) != ',') {
                                    break;
                                }
                                pos++;
                            }
                            if (pos >= raw.length()) {
                                break;
                            }

                            // A match found further along the text is discarded, so any text
                            // between tags makes the whole value invalid.
                            RangeMatch match = InvalidNotice.tagPattern.matchAt(raw, pos);
                            if (match != null) {
                                if (match.span().start != pos) {
                                    match = null;
                                }
                                if (match != null) {
                                    pos = match.span().end + 1;
                                    ok = true;
                                    continue;
                                }
                            }

                            ok = false;
                            break;
                        }
                        if (!ok) {
                            errors.add(key);
                        }
                    }
                }

                String hpkValue = (String) params.get("HeaderProtectionKey");
                if (hpkValue != null) {
                    byte[] hpkBytes = null;
                    try {
                        // A value that is not valid base64, or that decodes to anything other than
                        // 32 bytes, records one error.
                        hpkBytes = Base64.getDecoder().decode(hpkValue);
                    } catch (IllegalArgumentException e) {
                        hpkBytes = null;
                    }

                    if (hpkBytes == null || hpkBytes.length != 32) {
                        errors.add("HeaderProtectionKey");
                    }
                }

                for (String key : (List<String>) CollectionsKt.listOf(new String[]{"RandomTrailers", "DisableCookies"})) {
                    String raw = (String) params.get(key);
                    // Both toggles accept "on" or "off" in any letter case, ignoring surrounding
                    // spaces.
                    if (raw != null && !StringsKt.equals(StringsKt.trim(raw).toString(), "on", true) && !StringsKt.equals(StringsKt.trim(raw).toString(), "off", true)) {
                        errors.add(key);
                    }
                }

                String protocolValue = (String) params.get("ProtocolVersion");
                // Only the exact text "1", after trimming, is accepted.
                if (protocolValue != null && !Intrinsics.areEqual(StringsKt.trim(protocolValue).toString(), "1")) {
                    errors.add("ProtocolVersion");
                }

                // This only adds a warning and does not skip the peer. The MTU comes from the
                // interface, so the same limit applies to every peer.
                if (maxSize != null && mtuValue != null && maxSize.intValue() >= mtuValue.intValue()) {
                    peerWarnings.add("Jmax is at least the MTU — junk packets may be fragmented, which looks suspicious to DPI, per amneziawg-go's README");
                }

                // Any entry from validate or from the checks above skips the peer.
                ArrayList allErrors = CollectionOps.plus(settings.errors, errors);
                // The peer's own warnings, each given the peer prefix below.
                ArrayList allWarnings = CollectionOps.plus(CollectionsKt.emptyList(), peerWarnings);
                if (!allErrors.isEmpty()) {
                    warnings.add("peer " + peerNum + ": skipped (invalid " + CollectionOps.joinToString(allErrors, ", ", null, null, null, 62) + ")");
                } else {
                    ArrayList prefixedWarnings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allWarnings, 10));

                    for (Object item : allWarnings) {
                        String warning = (String) item;

                        prefixedWarnings.add(
                            "peer " + peerNum + ": " + warning
                        );
                    }

                    CollectionsKt.addAll(warnings, prefixedWarnings);

                    Set peerExtras = WgConfigParser.unknownKeys(peerSection, PEER_KEYS);
                    String configName;
                    // A blank or missing name gives an empty configName. Otherwise, with several
                    // peers, each name gets the peer's position, for example "Home #1" and "Home
                    // #3" when the second peer was skipped.
                    if (name != null && !StringsKt.isBlank(name)) {
                        configName = multi ? new StringBuilder(name).append(" #").append(peerNum).toString() : name;
                    } else {
                        configName = "";
                    }

                    ObfuscationFlags flags = null;
                    if (!params.isEmpty()) {
                        ArrayList optionList = new ArrayList<>();

                        // Each key's category is collected. Keys with no known definition, or
                        // whose definition has no category, add nothing.
                        for (Object key : params.keySet()) {
                            ObfuscationParam def = ObfuscationParameters.findByName((String) key);
                            ParamCategory option;
                            if (def != null) {
                                option = def.option;
                            } else {
                                option = null;
                            }

                            if (option != null) {
                                optionList.add(option);
                            }
                        }

                        Set usedOptions = CollectionOps.toSet(optionList);
                        List versions = ObfuscationParameters.versions;
                        ArrayList paramVersions = new ArrayList<>();

                        for (Object key : params.keySet()) {
                            ObfuscationParam def = ObfuscationParameters.findByName((String) key);
                            String version;
                            if (def != null) {
                                version = def.orderKey;
                            } else {
                                version = null;
                            }
                            if (version != null) {
                                paramVersions.add(version);
                            }
                        }

                        // Picks the version that comes last in [ObfuscationParameters.versions].
                        Iterator iterator = paramVersions.iterator();
                        // Ties keep the earlier parameter. A version missing from the list has
                        // index -1, so any listed version replaces it.
                        Object latest;
                        if (!iterator.hasNext()) {
                            latest = null;
                        } else {
                            latest = iterator.next();
                            if (iterator.hasNext()) {
                                int latestIndex = versions.indexOf((String) latest);
                                do {
                                    Object candidate = iterator.next();
                                    int candidateIndex = versions.indexOf((String) candidate);
                                    if (latestIndex < candidateIndex) {
                                        latest = candidate;
                                        latestIndex = candidateIndex;
                                    }
                                } while (iterator.hasNext());
                            }
                        }

                        // Defaults to "1.0" when no parameter names a version.
                        String version = (String) latest;
                        if (version == null) {
                            version = "1.0";
                        }

                        flags = new ObfuscationFlags(
                            version, 
                            usedOptions.contains(ParamCategory.JUNK_PACKETS), 
                            usedOptions.contains(ParamCategory.MESSAGE_PADDING), 
                            usedOptions.contains(ParamCategory.CUSTOM_HEADERS), 
                            usedOptions.contains(ParamCategory.SIGNATURE_PACKETS), 
                            usedOptions.contains(ParamCategory.HEADER_PROTECTION), 
                            usedOptions.contains(ParamCategory.CONTENT_PADDING), 
                            usedOptions.contains(ParamCategory.CUSTOM_TIMINGS), 
                            usedOptions.contains(ParamCategory.RANDOM_TRAILERS), 
                            usedOptions.contains(ParamCategory.COOKIES_DISABLED)
                        );
                    }

                    // Each accepted peer gets a freshly generated private key; skipped peers never
                    // call the generator.
                    String generatedKey = (String) generatePrivateKey.invoke();
                    String publicKey = peer.publicKey;
                    String endpointText = ProteinUtils.formatEndpoint(publicKey, host + ":" + port, ifAddresses);
                    Protocol protocol = Protocol.AMNEZIA_WG;
                    int portValue = port;
                    // The unknown keys of the interface and of this peer are reported together in
                    // the request.
                    final Set extras = SetsKt.plus(interfaceExtras, (Iterable) peerExtras);

                    ConnectRequest request = new ConnectRequest(
                        generatedKey
                        , endpointText, configName, protocol, true, host, portValue, peer.publicKey, ifAddresses, iface.dns, peerAllowedIps, iface.mtu, peer.keepalive, flags, extras, now, now, 2032000);

                    ProfileSecretCompanion companion = ProfileSecret.Companion;
                    // The stored secret is rendered from the interface section plus only this
                    // peer's section.
                    String secretText = IniWriter.render(interfaceSection, peerSection);
                    final ConfigEntry entry = new ConfigEntry(request, ProfileSecretCompanion.of(secretText));
                    configs.add(entry);
                }

                // Every peer is counted, skipped or not, so the numbers in names and warnings
                // match the peer's order in the text.
                peerNum++;
            }

            // When every peer was skipped, the per-peer skip messages, joined with "; ", become
            // the failure reason.
            if (configs.isEmpty()) {
                objectOutcome = new FailureOutcome(new ParseError(StringConcat.concat("no usable peer (", CollectionOps.joinToString(warnings, "; ", null, null, null, 62), ")")));
            } else {
                objectOutcome = new SuccessOutcome(new ParsedConfig(configs, warnings, null, null));
            }
        }

        // The section-level warnings from parse are placed before the notes already on the config.
        if (objectOutcome instanceof SuccessOutcome) {
            ParsedConfig config = ((SuccessOutcome) objectOutcome).config;
            ParsedConfig merged = ParsedConfig.withNotes(config, CollectionOps.plus(parseWarnings, config.notes));

            objectOutcome = new SuccessOutcome(merged);
        } else if (!(objectOutcome instanceof FailureOutcome)) {
            Failures.noWhenBranchMatched();
            return null;
        }
        return objectOutcome;
    }
}
