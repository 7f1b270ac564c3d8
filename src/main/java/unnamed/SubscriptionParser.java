package unnamed;

import java.net.URI;
import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * Keeps only the injected clock and id source as state, and each parse call builds its own lists
 * and maps, so one instance can handle any number of bodies in turn.
 */
public final class SubscriptionParser {

    /**
     * Read through Instant.now once for each link line that has a scheme and once for each
     * WireGuard config body. An entry's two timestamp arguments both receive that same instant.
     */
    public final Clock clock;
    /**
     * Wrapped afresh as idFunction on every parse call. Ids are only drawn where an entry is about
     * to be built.
     */
    public final IdSource idSource;

    public SubscriptionParser(Clock clock, IdSource idSource) {
        this.clock = clock;
        this.idSource = idSource;
    }

    /**
     * Maps a SuccessOutcome to a SuccessResult tagged with the detected link kind, and a
     * FailureOutcome to an ErrorResult carrying its error. Any other outcome type reaches
     * Logger.unreachable and yields null.
     */
    public static ParseResult toResult(ParseOutcome outcome, LinkKind linkKind) {
        if (outcome instanceof SuccessOutcome) {
            return new SuccessResult(linkKind, ((SuccessOutcome) outcome).config);
        }
        if (outcome instanceof FailureOutcome) {
            return new ErrorResult(((FailureOutcome) outcome).error);
        }
        Logger.unreachable();
        return null;
    }

    /**
     * body must be non-null because it is trimmed straight away. headers feed profile metadata for
     * link lists only, and fallbackTitle names WireGuard peers and is passed on for the config
     * branch. null is returned only from the unreachable branches.
     */
    public ParseResult parse(String body, Map headers, String fallbackTitle) {
        // Wraps idSource's newId as a callable that is passed down to entry builders. In the
        // WireGuard paths it is invoked only after validation passes, so a rejected line or peer
        // uses up no id.
        SwitchedActionTask idFunction = new SwitchedActionTask(0, idSource, IdSource.class, "newId", "newId()Ljava/lang/String;", 0, (byte) 23);
        Set markers = HappMarkers.MARKERS;
        String trimmedBody = StringUtils.trim(body).toString();
        // Stays UNKNOWN for an empty body, or when no detection rule below matches. That leads to
        // the unrecognised-content error.
        LinkKind linkKindPreviewBody = LinkKind.UNKNOWN;
        EmptyList emptyList = EmptyList.INSTANCE;

        // Work out what kind of payload the body holds
        detect: {
            // A body that is empty after trimming skips detection entirely.
            if (trimmedBody.length() != 0) {
                LineIterator lineIterator = new LineIterator(trimmedBody);
                int nonBlankLines = 0;
                while (lineIterator.hasNext()) {
                    // Counts the non-blank lines. The overflow check keeps the int counter from
                    // wrapping negative on absurdly long input.
                    if (!StringUtils.isBlank((String) lineIterator.next()) && ++nonBlankLines < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                if (nonBlankLines == 1 && StringsKt.startsWith(trimmedBody, "happ://crypt", true)) {
                    linkKindPreviewBody = LinkKind.HAPP_ENCRYPTED;
                } else {
                    // This INI parse only classifies the body. The chosen branch parses the text
                    // again.
                    SectionSet document = ConfigParser.parse(trimmedBody).sections;
                    ConfigSection interfaceSection = (ConfigSection) document.interfaceSection;
                    ArrayList peerSections = (ArrayList) document.peerSections;
                    // Needs both an [Interface] section and at least one peer. Anything short of
                    // that is checked as a possible link list instead.
                    if (interfaceSection != null && !peerSections.isEmpty()) {
                        Collection interfaceKeys;
                        if (interfaceSection != null) {
                            interfaceKeys = interfaceSection.keys();
                        } else {
                            interfaceKeys = null;
                        }
                        if (interfaceKeys == null) {
                            interfaceKeys = emptyList;
                        }
                        ArrayList peerKeys = new ArrayList<>();
                        int peerCount = peerSections.size();
                        for (int j = 0; j < peerCount; j++) {
                            CollectionsKt.addAll(peerKeys, ((ConfigSection) peerSections.get(j)).keys());
                        }
                        // Interface keys come first, then the keys of every peer in order.
                        ArrayList allKeys = CollectionOps.plus(interfaceKeys, peerKeys);
                        List amneziaKeys = ObfuscationParameters.allParams;
                        // Any AmneziaWG-only key marks the config as AmneziaWG
                        int keyCount = allKeys.size();
                        for (int j = 0; j < keyCount; j++) {
                            String key = (String) allKeys.get(j);
                            if (ObfuscationParameters.findByName(key) != null) {
                                linkKindPreviewBody = LinkKind.AMNEZIA_WG;
                                break detect;
                            }
                        }
                        // No key in any section matched, so the config is plain WireGuard.
                        linkKindPreviewBody = LinkKind.WIREGUARD;
                    } else if (!HappMarkers.containsShareLinks(trimmedBody)) {
                        // The body may be a base64-encoded link list
                        StringBuilder builder = new StringBuilder();
                        // Drops all whitespace so that base64 wrapped over several lines still
                        // decodes as one string.
                        for (int j = 0; j < trimmedBody.length(); j++) {
                            char ch = trimmedBody.charAt(j);
                            if (!ListOf.isWhitespace(ch)) {
                                builder.append(ch);
                            }
                        }
                        String decoded = Base64Text.decode(builder.toString());
                        // The decoded text must itself contain share links. Otherwise the kind
                        // stays UNKNOWN.
                        if (decoded != null && HappMarkers.containsShareLinks(decoded)) {
                            linkKindPreviewBody = LinkKind.HAPP;
                        }
                    } else {
                        linkKindPreviewBody = LinkKind.HAPP;
                    }
                }
            }
        }

        Clock clock = this.clock;
        // The switch is on the ordinal, so each case number follows the declaration order of the
        // LinkKind constants. Reordering that enum changes which branch runs.
        switch (linkKindPreviewBody.ordinal()) {
            case 0: {
                // Share-link list, optionally with Happ directives
                Pattern directivePattern = HappDirectives.PATTERN;
                String trimmed = StringUtils.trim(body).toString();
                List lines = StringUtils.lines(trimmed);
                boolean hasLinks = false;
                if (!lines.isEmpty()) {
                    Iterator it = lines.iterator();
                    while (it.hasNext()) {
                        String next = (String) it.next();
                        String clean = StringUtils.trim(next).toString();
                        // A line counts as readable when it is a directive or contains "://". The
                        // first such line ends the scan.
                        if (clean.length() > 0 && (directivePattern.matches(clean) || StringUtils.contains(clean, "://", false))) {
                            hasLinks = true;
                            break;
                        }
                    }
                }
                // The whole body is base64-decoded only when no line looked readable. If decoding
                // fails, the original text is parsed as it is, and its lines turn into skipped
                // notes.
                if (!hasLinks) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < trimmed.length(); j++) {
                        char ch = trimmed.charAt(j);
                        if (!ListOf.isWhitespace(ch)) {
                            builder.append(ch);
                        }
                    }
                    String decoded = Base64Text.decode(builder.toString());
                    if (decoded != null) {
                        trimmed = decoded;
                    }
                }
                List lines2 = StringUtils.lines(trimmed);
                // Metadata from the response headers is the base that directives can override.
                ProfileHeaders profileMeta = ProfileHeaders.fromHeaders(headers);
                LinkProfile headerProfile = profileMeta.profile;
                Map lhm = new LinkedHashMap<>();
                for (String line : (List<String>) lines2) {
                    // Directives are read from the possibly decoded text. Because each key goes
                    // through put, a later duplicate directive replaces an earlier one.
                    MatchResult matchResult = directivePattern.matchEntire(StringUtils.trim(line).toString());
                    if (matchResult == null) {
                        continue;
                    }
                    // Group 1 is the key, lowercased, and group 2 is the trimmed value. The map is
                    // then read by the same ProfileHeaders.fromHeaders used for real headers.
                    String key = ((String) ((List) matchResult.getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
                    lhm.put(key, StringUtils.trim((String) ((List) matchResult.getGroupValues()).get(2)).toString());
                }
                // Merges field by field, and a directive value wins whenever it is non-null. For
                // example, a directive title "A" with a header title "B" gives "A", while an
                // absent directive support URL keeps the header's value; the update interval
                // follows the same rule.
                if (!lhm.isEmpty()) {
                    ProfileHeaders lz = ProfileHeaders.fromHeaders(lhm);
                    LinkProfile preferDirectives = lz.profile;
                    String str2 = preferDirectives.title;
                    String str3 = str2 == null ? headerProfile.title : str2;
                    SubscriptionUserInfo subscriptionUserInfo = preferDirectives.userInfo;
                    SubscriptionUserInfo versionCode = subscriptionUserInfo == null ? headerProfile.userInfo : subscriptionUserInfo;
                    String str4 = preferDirectives.supportUrl;
                    String str5 = str4 == null ? headerProfile.supportUrl : str4;
                    String str6 = preferDirectives.webPageUrl;
                    String str7 = str6 == null ? headerProfile.webPageUrl : str6;
                    String str8 = preferDirectives.announcement;
                    LinkProfile versionName = new LinkProfile(str3, versionCode, str5, str7, str8 == null ? headerProfile.announcement : str8);
                    Integer num = lz.updateInterval;
                    profileMeta = new ProfileHeaders(versionName, num == null ? profileMeta.updateInterval : num);
                }
                ArrayList notes = new ArrayList<>();
                ArrayList entries = new ArrayList<>();
                // Counts every line, including blanks and directives, so the numbers in notes
                // match line positions in the text being parsed.
                int lineNumber = 0;
                for (Object obj : lines2) {
                    lineNumber++;
                    String clean3 = StringUtils.trim((String) obj).toString();
                    // Blank lines and directive lines add nothing here, neither an entry nor a
                    // note.
                    if (clean3.length() != 0 && !directivePattern.matches(clean3)) {
                        Map schemes = ProxyLinks.protocolAliases;
                        String clean4 = StringUtils.trim(clean3).toString();
                        Object lineOutcome;
                        if (clean4.length() == 0) {
                            lineOutcome = new Skipped("blank line");
                        } else if (StringsKt.startsWith(clean4, "happ://routing/", true)) {
                            lineOutcome = new Skipped("happ://routing directive ignored (Xray-specific routing, not applicable here)");
                        } else if (StringsKt.startsWith(clean4, "happ://crypt", true)) {
                            lineOutcome = new SkippedLink("encrypted Happ link is not supported \u2014 its key lives inside the Happ app (\u00a77.1)");
                        } else {
                            int index4 = StringUtils.indexOfString(clean4, "://", 0, false, 6);
                            String scheme = null;
                            if (index4 > 0) {
                                String substring = clean4.substring(0, index4);
                                boolean valid = true;
                                for (int j = 0; j < substring.length(); j++) {
                                    char ch = substring.charAt(j);
                                    if (!Character.isLetterOrDigit(ch) && ch != '+' && ch != '-') {
                                        valid = false;
                                        break;
                                    }
                                }
                                if (valid) scheme = substring;
                            }
                            if (scheme == null) {
                                lineOutcome = new SkippedLink("not a recognisable link");
                            } else {
                                // One timestamp per link line, shared by both time fields of its
                                // entry.
                                Instant importedAt = Instant.now(clock);
                                if (scheme.equalsIgnoreCase("wireguard")) {
                                    Object parsedUri;
                                    // Any exception from URI parsing is turned into a failure
                                    // marker, which becomes null and then the "malformed" note.
                                    try {
                                        parsedUri = new URI(clean4);
                                    } catch (Throwable e) {
                                        parsedUri = new ResultFailure(e);
                                    }
                                    if (parsedUri instanceof ResultFailure) {
                                        parsedUri = null;
                                    }
                                    URI uri = (URI) parsedUri;
                                    if (uri == null) {
                                        lineOutcome = new SkippedLink("malformed wireguard:// link");
                                    } else {
                                        String userInfo = uri.getUserInfo();
                                        String host = uri.getHost();
                                        int port = uri.getPort();
                                        // The private key travels as URI user-info, and host and
                                        // an explicit port are required. getPort returns -1 when
                                        // no port is written, so a link without a port is rejected
                                        // here.
                                        if (userInfo != null && !StringUtils.isBlank(userInfo) && host != null && !StringUtils.isBlank(host) && port > 0) {
                                            String rawQuery = uri.getRawQuery();
                                            Map p;
                                            if (rawQuery != null && !StringUtils.isBlank(rawQuery)) {
                                                // The query is split on '&', and any part without
                                                // '=' is dropped. Keys are URL-decoded and
                                                // lowercased, so "PublicKey" and "publickey" find
                                                // the same value below.
                                                Iterable queryParts = StringUtils.split(rawQuery, new String[]{"&"});
                                                ArrayList pairs = new ArrayList<>();
                                                for (String part : (Iterable<String>) queryParts) {
                                                    int eq = StringUtils.indexOfChar(part, '=', 0, 6);
                                                    ProtocolAlias pair;
                                                    if (eq < 0) {
                                                        pair = null;
                                                    } else {
                                                        Map schemesForQuery = ProxyLinks.protocolAliases;
                                                        String queryKey = ProxyLinks.decodeUrl(part.substring(0, eq)).toLowerCase(Locale.ROOT);
                                                        String queryValue = ProxyLinks.decodeUrl(part.substring(eq + 1));
                                                        pair = new ProtocolAlias(queryKey, queryValue);
                                                    }
                                                    if (pair != null) {
                                                        pairs.add(pair);
                                                    }
                                                }
                                                p = Maps.toMap(pairs);
                                            } else {
                                                p = EmptyMap.INSTANCE;
                                            }
                                            String qPublicKey = (String) p.get("publickey");
                                            String qPresharedKey = (String) p.get("presharedkey");
                                            String qAddress = (String) p.get("address");
                                            List addresses;
                                            if (qAddress != null) {
                                                Iterable addressParts = StringUtils.split(qAddress, new String[]{","});
                                                ArrayList trimmedAddresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addressParts, 10));
                                                for (String part : (Iterable<String>) addressParts) {
                                                    trimmedAddresses.add(StringUtils.trim(part).toString());
                                                }
                                                ArrayList nonEmptyAddresses = new ArrayList<>();
                                                addresses = nonEmptyAddresses;
                                                int size = trimmedAddresses.size();
                                                for (int j = 0; j < size; j++) {
                                                    Object item = trimmedAddresses.get(j);
                                                    if (((String) item).length() > 0) {
                                                        nonEmptyAddresses.add(item);
                                                    }
                                                }
                                            } else {
                                                addresses = emptyList;
                                            }
                                            String qAllowedIps = (String) p.get("allowedips");
                                            List allowedIps;
                                            if (qAllowedIps != null) {
                                                Iterable allowedParts = StringUtils.split(qAllowedIps, new String[]{","});
                                                ArrayList trimmedAllowed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowedParts, 10));
                                                for (String part : (Iterable<String>) allowedParts) {
                                                    trimmedAllowed.add(StringUtils.trim(part).toString());
                                                }
                                                ArrayList nonEmptyAllowed = new ArrayList<>();
                                                allowedIps = nonEmptyAllowed;
                                                int size = trimmedAllowed.size();
                                                for (int j = 0; j < size; j++) {
                                                    Object item = trimmedAllowed.get(j);
                                                    if (((String) item).length() > 0) {
                                                        nonEmptyAllowed.add(item);
                                                    }
                                                }
                                            } else {
                                                // Without an allowedips parameter, all IPv4 and IPv6
                                                // traffic is routed through the peer.
                                                allowedIps = ListOf.of(new String[]{"0.0.0.0/0", "::/0"});
                                            }
                                            String qMtu = (String) p.get("mtu");
                                            // A non-numeric mtu becomes null rather than rejecting
                                            // the link.
                                            Integer mtu = qMtu != null ? StringsKt.toIntOrNull(qMtu) : null;
                                            ArrayList unknown = new ArrayList<>();
                                            // Every query key other than the five handled above is
                                            // kept in the forward set stored on the entry.
                                            for (Object obj2 : (Iterable) p.keySet()) {
                                                if (!ArraysKt.toSet(new String[]{"publickey", "presharedkey", "address", "allowedips", "mtu"}).contains((String) obj2)) {
                                                    unknown.add(obj2);
                                                }
                                            }
                                            Set forward = CollectionOps.toSet(unknown);
                                            Pattern keyPattern = InvalidNotice.KEY_PATTERN;
                                            // Checks the private key from user-info together with
                                            // the peer key, endpoint and allowed IPs. Any error
                                            // rejects the line, with all errors joined by ", " in
                                            // its note.
                                            ValidationResult errors = InvalidNotice.validate(userInfo, qPublicKey, qPresharedKey, host, Integer.valueOf(port), allowedIps);
                                            if (!errors.errors.isEmpty()) {
                                                lineOutcome = new SkippedLink("invalid ".concat(CollectionOps.joinToString(errors.errors, ", ", null, null, null, 62)));
                                            } else {
                                                String rawFragment = uri.getRawFragment();
                                                String nameFromFragment = null;
                                                if (rawFragment != null && !StringUtils.isBlank(rawFragment)) {
                                                    // The display name is the URL-decoded fragment up to
                                                    // any '?'. A missing or blank fragment leaves the
                                                    // name empty.
                                                    String decodedFragment = ProxyLinks.decodeUrl(StringUtils.substringBefore(rawFragment, '?'));
                                                    nameFromFragment = StringUtils.isBlank(decodedFragment) ? null : decodedFragment;
                                                }
                                                String idValue = (String) idFunction.invoke();
                                                // Builds the endpoint as host:port; for example,
                                                // host h and port 51820 give "h:51820".
                                                StringBuilder sb = new StringBuilder(host);
                                                sb.append(":").append(port);
                                                ConnectRequest connectRequest = new ConnectRequest(
                                                        idValue,
                                                        ProteinUtils.formatEndpoint(qPublicKey, sb.toString(), addresses),
                                                        nameFromFragment != null ? nameFromFragment : "",
                                                        Protocol.WIREGUARD,
                                                        true,
                                                        host,
                                                        port,
                                                        qPublicKey,
                                                        addresses,
                                                        null,
                                                        allowedIps,
                                                        mtu,
                                                        null,
                                                        null,
                                                        forward,
                                                        importedAt,
                                                        importedAt,
                                                        2083200
                                                );
                                                // The whole original link is kept as the entry's
                                                // secret.
                                                lineOutcome = new ProfileEntryHolder(new ConfigEntry(connectRequest, ProfileSecretCompanion.of(clean4)));
                                            }
                                        } else {
                                            lineOutcome = new SkippedLink("wireguard:// link is missing the private key, host or port");
                                        }
                                    }
                                } else if (scheme.equalsIgnoreCase("vmess")) {
                                    // Everything after "://" and before any query or fragment must be
                                    // base64 of a JSON object, and a failure at either step gives the
                                    // same note.
                                    String body2 = Base64Text.decode(StringUtils.substringAfter(clean4, "://", "").toString().split("[?#]", 2)[0]);
                                    Map json = body2 != null ? NumberUtils.parseJsonObject(body2) : null;
                                    if (json == null) {
                                        lineOutcome = new SkippedLink("malformed vmess:// link (not base64 JSON)");
                                    } else {
                                        String add = (String) json.get("add");
                                        // A blank "add" value counts as missing.
                                        if (add == null || (add = StringUtils.isBlank(add) ? null : add) == null) {
                                            lineOutcome = new SkippedLink("vmess link is missing \"add\"");
                                        } else {
                                            String portStr = (String) json.get("port");
                                            // The port value must parse as an int; otherwise the
                                            // line is skipped with a port note. A missing "id"
                                            // becomes an empty user id.
                                            Integer port2 = portStr != null ? StringsKt.toIntOrNull(portStr) : null;
                                            String userId = (String) json.get("id");
                                            if (userId == null) {
                                                userId = "";
                                            }
                                            if (port2 == null) lineOutcome = new SkippedLink("vmess link is missing a valid \"port\"");
                                            else lineOutcome = ProxyLinks.createProfile(Protocol.VMESS, add, port2, userId, (String) json.get("ps"), clean4, importedAt, idFunction);
                                        }
                                    }
                                } else if (scheme.equalsIgnoreCase("ss")) {
                                    // The scheme check above guarantees a "://", so raw is
                                    // everything after it.
                                    String raw = StringUtils.substringAfter(clean4, "://", clean4);
                                    // Splits at the first '#'. The text after it is URL-decoded
                                    // and used as the entry label.
                                    int hash = StringUtils.indexOfChar(raw, '#', 0, 6);
                                    String userinfo = hash >= 0 ? raw.substring(0, hash) : raw;
                                    String fragment = hash >= 0 ? ProxyLinks.decodeUrl(raw.substring(hash + 1)) : null;
                                    // The last '@' separates credentials from host:port, so an '@'
                                    // inside the credentials survives.
                                    int at = StringUtils.lastIndexOfChar(userinfo, '@', 0, 6);
                                    ProtocolAlias credentialsAndHost = null;
                                    if (at >= 0) {
                                        String substring2 = userinfo.substring(0, at);
                                        String substring3 = userinfo.substring(at + 1);
                                        credentialsAndHost = new ProtocolAlias(substring2, substring3);
                                    } else {
                                        // Older form: the whole user part is base64
                                        String decoded2 = Base64Text.decode(userinfo);
                                        // A user part that does not decode, or decodes without an
                                        // '@', leaves credentialsAndHost null and gives the
                                        // malformed note.
                                        if (decoded2 != null) {
                                            int at2 = StringUtils.lastIndexOfChar(decoded2, '@', 0, 6);
                                            if (at2 >= 0) {
                                                String substring4 = decoded2.substring(0, at2);
                                                String substring5 = decoded2.substring(at2 + 1);
                                                credentialsAndHost = new ProtocolAlias(substring4, substring5);
                                            }
                                        }
                                    }
                                    if (credentialsAndHost == null) {
                                        lineOutcome = new SkippedLink("malformed shadowsocks link");
                                    } else {
                                        String credentials = (String) credentialsAndHost.first;
                                        String hostPort = (String) credentialsAndHost.second;
                                        // The credentials are tried as base64 first, and used as
                                        // written when decoding fails.
                                        String method = Base64Text.decode(credentials);
                                        if (method == null) {
                                            method = credentials;
                                        }
                                        // The last ':' marks the port, so any earlier colons stay
                                        // in the host. A colon at position 0, meaning an empty
                                        // host, is rejected.
                                        int colon = StringUtils.lastIndexOfChar(hostPort, ':', 0, 6);
                                        if (colon <= 0) {
                                            lineOutcome = new SkippedLink("malformed shadowsocks link");
                                        } else {
                                            String ssHost = hostPort.substring(0, colon);
                                            String substring6 = hostPort.substring(colon + 1);
                                            Integer port4 = StringsKt.toIntOrNull(substring6);
                                            // A non-numeric port also gives the generic malformed
                                            // note.
                                            if (port4 == null) lineOutcome = new SkippedLink("malformed shadowsocks link");
                                            else lineOutcome = ProxyLinks.createProfile(Protocol.SHADOWSOCKS, ssHost, port4, method, fragment, clean4, importedAt, idFunction);
                                        }
                                    }
                                } else {
                                    Map schemeMap = ProxyLinks.protocolAliases;
                                    Locale locale = Locale.ROOT;
                                    String schemeKey = scheme.toLowerCase(locale);
                                    // Any other scheme is looked up, lowercased, in the alias map.
                                    // An unknown scheme produces a note quoting it with its
                                    // original case.
                                    if (schemeMap.containsKey(schemeKey)) {
                                        String schemeKey2 = scheme.toLowerCase(locale);
                                        Protocol protocol = (Protocol) Maps.getValue(schemeKey2, schemeMap);
                                        Object parsedUri;
                                        try {
                                            parsedUri = new URI(clean4);
                                        } catch (Throwable e) {
                                            parsedUri = new ResultFailure(e);
                                        }
                                        if (parsedUri instanceof ResultFailure) {
                                            parsedUri = null;
                                        }
                                        URI linkUri = (URI) parsedUri;
                                        if (linkUri == null) {
                                            String protocolName = protocol.name().toLowerCase(Locale.ROOT);
                                            lineOutcome = new SkippedLink("malformed " + protocolName + " link");
                                        } else {
                                            String linkHost = linkUri.getHost();
                                            int linkPort = linkUri.getPort();
                                            // Same rule as for wireguard links: a non-blank host
                                            // and an explicit positive port. The note names the
                                            // protocol in lower case.
                                            if (linkHost == null || StringUtils.isBlank(linkHost) || linkPort <= 0) {
                                                String protocolName = protocol.name().toLowerCase(Locale.ROOT);
                                                lineOutcome = new SkippedLink(protocolName.concat(" link is missing host or port"));
                                            } else {
                                                String linkUserInfo = linkUri.getUserInfo();
                                                // A missing user-info part becomes an empty string
                                                // rather than rejecting the link.
                                                if (linkUserInfo == null) linkUserInfo = "";
                                                String linkFragment = linkUri.getRawFragment();
                                                String label = null;
                                                if (linkFragment != null && !StringUtils.isBlank(linkFragment)) {
                                                    String decodedLabel = ProxyLinks.decodeUrl(StringUtils.substringBefore(linkFragment, '?'));
                                                    label = StringUtils.isBlank(decodedLabel) ? null : decodedLabel;
                                                }
                                                lineOutcome = ProxyLinks.createProfile(protocol, linkHost, linkPort, linkUserInfo, label, clean4, importedAt, idFunction);
                                            }
                                        }
                                    } else {
                                        lineOutcome = new SkippedLink("unrecognised scheme \"" + scheme + "\"");
                                    }
                                }
                            }
                        }
                        // Each line outcome becomes either an entry or a note. Any other outcome
                        // type reaches Logger.unreachable, and the whole parse returns null.
                        if (lineOutcome instanceof ProfileEntryHolder) {
                            entries.add(((ProfileEntryHolder) lineOutcome).entry);
                        } else if (lineOutcome instanceof Skipped) {
                            notes.add("line " + lineNumber + ": " + ((Skipped) lineOutcome).reason);
                        } else {
                            if (!(lineOutcome instanceof SkippedLink)) {
                                Logger.unreachable();
                                return null;
                            }
                            notes.add("line " + lineNumber + ": skipped (" + ((SkippedLink) lineOutcome).message + ")");
                        }
                    }
                }
                ParseOutcome outcome;
                // With no entries, the failure lists every note separated by "; ". If nothing
                // produced a note, for example only directives and blank lines, the reason is
                // "empty body".
                if (entries.isEmpty()) {
                    String joined = CollectionOps.joinToString(notes, "; ", null, null, null, 62);
                    if (joined.length() == 0) joined = "empty body";
                    outcome = new FailureOutcome(new ParseError("no usable server links (" + joined + ")"));
                } else {
                    LinkProfile profile = profileMeta.profile;
                    Integer updateInterval = profileMeta.updateInterval;
                    // On success the notes for skipped lines are kept alongside the entries and
                    // the merged metadata.
                    outcome = new SuccessOutcome(new ParsedConfig(entries, notes, profile, updateInterval));
                }
                return toResult(outcome, linkKindPreviewBody);
            }
            case 1: {
                // The body is handed over whole, together with the fallback title, clock and id
                // callable, and the result is tagged with the detected kind.
                return toResult(ConfigParser.parseConfig(body, fallbackTitle, clock, idFunction), linkKindPreviewBody);
            }
            case 2: {
                // WireGuard config: one entry per usable [Peer]
                ParsedSections parsedIni = ConfigParser.parse(body);
                SectionSet document = parsedIni.sections;
                ArrayList warnings = parsedIni.warnings;
                ArrayList peerSections = (ArrayList) document.peerSections;
                ConfigSection interfaceSection = (ConfigSection) document.interfaceSection;
                ParseOutcome outcome;
                if (interfaceSection == null) {
                    outcome = new FailureOutcome(new ParseError("missing [Interface] section"));
                } else if (peerSections.isEmpty()) {
                    outcome = new FailureOutcome(new ParseError("missing [Peer] section"));
                } else {
                    InterfaceConfig interfaceSettings = WgConfigParser.parseInterface(interfaceSection);
                    ArrayList addresses = interfaceSettings.addresses;
                    // Interface keys outside INTERFACE_KEYS are collected once and combined later
                    // with each peer's own unknown keys.
                    Set interfaceExtras = WgConfigParser.unknownKeys(interfaceSection, ConfigParser.INTERFACE_KEYS);
                    // One instant is shared by every peer entry built from this body.
                    Instant importedAt = Instant.now(clock);
                    ArrayList notes = new ArrayList<>();
                    ArrayList entries = new ArrayList<>();
                    // When there is more than one peer, each entry name carries its peer number.
                    boolean multiplePeers = peerSections.size() > 1;
                    int size = peerSections.size();
                    int index = 0;
                    for (int j = 0; j < size; j++) {
                        Object peerObject = peerSections.get(j);
                        // peerNumber is 1-based and drives both the note prefix and the name
                        // suffix. The negative-index check stops the counter from wrapping.
                        int peerNumber = index + 1;
                        if (index < 0) {
                            ListOf.throwIndexOverflow();
                            throw null;
                        }
                        ConfigSection peerSection = (ConfigSection) peerObject;
                        PeerConfig peer = WgConfigParser.parsePeer(peerSection);
                        ArrayList allowedIps = peer.allowedIps;
                        Integer port = peer.endpointPort;
                        String host = peer.endpointHost;
                        Pattern keyPattern = InvalidNotice.KEY_PATTERN;
                        // Each peer is checked with the interface's private key plus its own key,
                        // endpoint and allowed IPs. An invalid peer only adds a note and does not
                        // stop the remaining peers.
                        ValidationResult validation = InvalidNotice.validate(interfaceSettings.privateKey, peer.publicKey, peer.presharedKey, host, port, allowedIps);
                        if (!validation.errors.isEmpty()) {
                            notes.add("peer " + peerNumber + ": skipped (invalid " + CollectionOps.joinToString(validation.errors, ", ", null, null, null, 62) + ")");
                        } else {
                            int capacity = CollectionsKt.collectionSizeOrDefault(emptyList, 10);
                            CollectionsKt.addAll(notes, new ArrayList<>(capacity));
                            Set peerExtras = WgConfigParser.unknownKeys(peerSection, ConfigParser.PEER_KEYS);
                            // A null or blank fallback title gives an empty name. With one peer
                            // the name is the title; with several, the second peer of "Home"
                            // becomes "Home #2".
                            String name = fallbackTitle != null && !StringUtils.isBlank(fallbackTitle)
                                    ? multiplePeers ? new StringBuilder(fallbackTitle).append(" #").append(peerNumber).toString() : fallbackTitle : "";
                            String idValue = (String) idFunction.invoke();
                            String fingerprint = ProteinUtils.formatEndpoint(peer.publicKey, host + ":" + port, addresses);
                            int portValue = port;
                            // Unknown keys from the interface come first, followed by those from
                            // this peer.
                            LinkedHashSet extras = (LinkedHashSet) SetsKt.plus(interfaceExtras, (Iterable) peerExtras);
                            ConnectRequest connectRequest = new ConnectRequest(idValue, fingerprint, name, Protocol.WIREGUARD, true, host,
                                    portValue, peer.publicKey, addresses, interfaceSettings.dns, allowedIps, interfaceSettings.mtu,
                                    peer.keepalive, null, extras, importedAt, importedAt, 2032000);
                            // Renders the interface plus this one peer, so each entry's secret is
                            // a standalone single-peer config.
                            String peerConfig = IniWriter.render(interfaceSection, peerSection);
                            ProfileSecret secret = ProfileSecretCompanion.of(peerConfig);
                            entries.add(new ConfigEntry(connectRequest, secret));
                        }
                        index = peerNumber;
                    }
                    // If every peer was rejected, the failure lists all peer notes separated by ";
                    // ".
                    if (entries.isEmpty()) {
                        outcome = new FailureOutcome(new ParseError("no usable peer (" + CollectionOps.joinToString(notes, "; ", null, null, null, 62) + ")"));
                    } else {
                        outcome = new SuccessOutcome(new ParsedConfig(entries, notes, null, null));
                    }
                }
                // On success the INI parser's warnings are placed before the peer notes. A failure
                // keeps only its own message.
                if (outcome instanceof SuccessOutcome) {
                    ParsedConfig config = ((SuccessOutcome) outcome).config;
                    outcome = new SuccessOutcome(ParsedConfig.withNotes(config, CollectionOps.plus(warnings, config.notes)));
                } else if (!(outcome instanceof FailureOutcome)) {
                    Logger.unreachable();
                    return null;
                }
                return toResult(outcome, linkKindPreviewBody);
            }
            case 3: {
                // An encrypted link is rejected outright, without any parsing.
                return new ErrorResult(EncryptedHappError.INSTANCE);
            }
            case 4: {
                // Describes what was received for the error. For example, "abc\n\nxyz" gives "2
                // non-empty line(s), 8 characters, …", because blank lines are not counted but
                // every character of the trimmed text is.
                String trimmed = StringUtils.trim(body).toString();
                String namePreview;
                if (trimmed.length() == 0) {
                    namePreview = "empty content";
                } else {
                    LineIterator lineIterator = new LineIterator(trimmed);
                    int nonBlankLines = 0;
                    while (lineIterator.hasNext()) {
                        if (!StringUtils.isBlank((String) lineIterator.next()) && ++nonBlankLines < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    namePreview = nonBlankLines + " non-empty line(s), " + trimmed.length()
                            + " characters, no [Interface] section and no recognised share link";
                }
                return new ErrorResult(new UnrecognisedContent(namePreview));
            }
            default: {
                // Any ordinal beyond the handled cases reaches Logger.unreachable and returns
                // null.
                Logger.unreachable();
                return null;
            }
        }
    }
}
