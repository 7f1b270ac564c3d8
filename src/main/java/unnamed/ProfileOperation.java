/*
 * Routes one string argument through a byte opcode fixed at construction, so one function object
 * can perform any of several small operations on the value passed to apply. Opcode 0 turns an
 * INI-style [Interface]/[Peer] config into WireGuard-style key=value lines, and a non-null
 * argument replaces the endpoint host. Several opcodes bind the argument to a query on the
 * profiles, profile_secrets or subscriptions table, map the rows into records, and close the
 * cursor on both the success and the exception path. The rest write the argument into a
 * Dispatcher2 through Constants setters, into a JSON object builder, or into a RuleList after
 * splitting it on commas, and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state beyond its two constructor values, so one instance can be applied repeatedly. The
 * opcode alone decides how the argument is used and what type apply expects as input.
 */
public final class ProfileOperation implements DispatchFunction {
    /**
     * The string every branch works with: the endpoint-host override in opcode 0, the bound SQL
     * parameter in the query branches, the comma-separated list in the rule branches, and the
     * stored value elsewhere. Only opcode 0 and the default branch check it for null.
     */
    public final String argument;
    /**
     * Selects the branch in apply. Values 0 through 25 have their own cases, and any other value
     * falls to the default branch, which may add a serviceName entry to a JSON builder.
     */
    public final byte opcode;

    public ProfileOperation(String argument, byte opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override
    public Object apply(Object obj) {
        String string3 = argument;
        Unit unit = Unit.INSTANCE;
        switch (opcode) {
            case 0:
                // Opcode 0 accepts any CharSequence and parses its text into sections. It uses the
                // interface section and only the first peer section, so any later peers are not
                // converted.
                String configText = ((CharSequence) obj).toString();
                SectionSet sectionSet = ConfigParser.parse(configText).sections;
                ConfigSection interfaceSection = (ConfigSection) sectionSet.interfaceSection;
                // Failures return a ConversionError that names the missing section or the faulty
                // field instead of throwing. The checks run in a fixed order: sections first, then
                // private key, public key, endpoint, and last the preshared key.
                if (interfaceSection == null) {
                    return new ConversionError("missing [Interface] section");
                }
                ConfigSection peerSection = (ConfigSection) CollectionsKt.firstOrNull((ArrayList) sectionSet.peerSections);
                if (peerSection == null) {
                    return new ConversionError("missing [Peer] section");
                }
                // The parsed configs supply typed values such as the endpoint, keepalive and
                // allowed IPs. The raw sections are still read later for the interface parameters
                // and ProtocolVersion, which are taken as plain strings.
                InterfaceConfig interfaceConfig = WgConfigParser.parseInterface(interfaceSection);
                PeerConfig peerConfig = WgConfigParser.parsePeer(peerSection);
                Integer endpointPort = peerConfig.endpointPort;
                String endpointHost = peerConfig.endpointHost;
                // Keys pass through KeyEncoding.decodeKey. An absent key and a key that decodeKey
                // rejects with null both give the same ConversionError, so the message cannot tell
                // a missing key from a malformed one.
                String privateKey = interfaceConfig.privateKey != null ? KeyEncoding.decodeKey(interfaceConfig.privateKey) : null;
                if (privateKey == null) {
                    return new ConversionError("PrivateKey");
                }
                String publicKey = peerConfig.publicKey != null ? KeyEncoding.decodeKey(peerConfig.publicKey) : null;
                if (publicKey == null) {
                    return new ConversionError("PublicKey");
                }
                // The endpoint needs both a host and a port even when the argument will replace
                // the host, because the port always comes from the config.
                if (endpointHost == null || endpointPort == null) {
                    return new ConversionError("Endpoint");
                }
                // The preshared key is optional: when it is absent it stays null and no line is
                // written. A value that is present but fails to decode is an error, not silently
                // skipped.
                String presharedKey = null;
                if (peerConfig.presharedKey != null) {
                    presharedKey = KeyEncoding.decodeKey(peerConfig.presharedKey);
                    if (presharedKey == null) {
                        return new ConversionError("PresharedKey");
                    }
                }
                // Lines are collected in a fixed order: private key, interface parameters,
                // replace_peers, public key, preshared key, protocol version, endpoint, keepalive,
                // replace_allowed_ips, then allowed IPs.
                ArrayList lines = new ArrayList();
                lines.add("private_key=".concat(privateKey));
                // Walks the shared parameter list in its own order, and that order sets the order
                // of these lines. Entries whose scope is not INTERFACE are skipped, and interface
                // entries absent from the section add nothing.
                for (ObfuscationParam field : (List<ObfuscationParam>) ObfuscationParameters.allParams) {
                    Role fieldSection = field.scope;
                    String fieldName = field.name;
                    if (fieldSection == Role.INTERFACE) {
                        String rawValue = interfaceSection.get(fieldName);
                        if (rawValue == null) {
                            continue;
                        }
                        // Each line's key is the entry's uapiKey, which can differ from the name
                        // looked up in the config section.
                        String uapiKey = field.uapiKey;
                        String value;
                        switch (fieldName) {
                            case "HeaderProtectionKey":
                                byte[] keyBytes = null;
                                try {
                                    keyBytes = Base64.getDecoder().decode(rawValue);
                                } catch (IllegalArgumentException invalidBase64) {
                                    // invalid Base64 leaves the value unset and is reported below
                                }
                                // Each decoded byte is rendered by the TypedDispatcher transform,
                                // and the results are joined with no separator, prefix or suffix.
                                // A null keyBytes leaves value null, so the check below returns a
                                // ConversionError named HeaderProtectionKey.
                                value = keyBytes != null ? ArraysKt.joinToString(keyBytes, "", "", "", -1, "...", (Function1) new TypedDispatcher((byte) 10)) : null;
                                break;
                            case "RandomTrailers":
                            case "DisableCookies":
                                // Compares the trimmed text with on, ignoring case. So On or " on
                                // " gives true, while any other text, including yes or 1, gives
                                // false, and these two fields never fail.
                                value = StringsKt.equals(StringsKt.trim(rawValue).toString(), "on", true) ? "true" : "false";
                                break;
                            default:
                                // Every other interface parameter is copied as trimmed text, with
                                // no check on its content.
                                value = StringsKt.trim(rawValue).toString();
                                break;
                        }
                        // Only the HeaderProtectionKey branch can leave value null, so that is the
                        // only field whose name can appear in this error.
                        if (value == null) {
                            return new ConversionError(fieldName);
                        }
                        lines.add(uapiKey + "=" + value);
                    }
                }
                // Written after all interface lines and before public_key, which begins the peer
                // lines in this order.
                lines.add("replace_peers=true");
                lines.add("public_key=".concat(publicKey));
                if (presharedKey != null) {
                    lines.add("preshared_key=".concat(presharedKey));
                }
                // ProtocolVersion is read raw from the peer section and trimmed. It is written
                // only when present and is never validated.
                String protocolVersion = peerSection.get("ProtocolVersion");
                if (protocolVersion != null) {
                    lines.add("protocol_version=" + StringsKt.trim(protocolVersion).toString());
                }
                // A non-null argument replaces only the host. With argument null, host H and port
                // 51820 the line is endpoint=H:51820; with argument X it becomes endpoint=X:51820.
                lines.add("endpoint=" + (string3 == null ? endpointHost : string3) + ":" + endpointPort);
                Number keepalive = peerConfig.keepalive;
                if (keepalive != null) {
                    // Written as the Number's intValue, and left out entirely when the config has
                    // no keepalive.
                    lines.add("persistent_keepalive_interval=" + keepalive.intValue());
                }
                lines.add("replace_allowed_ips=true");
                ArrayList allowedIps = peerConfig.allowedIps;
                int allowedCount = allowedIps.size();
                // Each allowed IP gets its own line, in config order, so two entries give two
                // allowed_ip lines and an empty list gives none after replace_allowed_ips=true.
                for (int index = 0; index < allowedCount; index++) {
                    lines.add("allowed_ip=" + (String) allowedIps.get(index));
                }
                // Lines are joined with newline separators and a newline postfix, so the text
                // always ends with a newline. For example, three collected lines give three
                // newline-terminated lines.
                return new ConversionSuccess(CollectionsKt.joinToString(lines, "\n", "", "\n", -1, "...", null));
            case 1:
                // Opcodes 1, 3, 5, 6, 14 and 23 all do the same thing: pass the input and the
                // argument to Constants.setDescription and return Unit.
                Constants.setDescription((Dispatcher2) obj, string3);
                return unit;
            case 2:
                Dispatcher2 dispatcher = (Dispatcher2) obj;
                // Sets the flag before the value. Opcodes 4 and 9 set the value without touching
                // the flag.
                Constants.setFlag(dispatcher, 1);
                Constants.setValue(dispatcher, string3);
                return unit;
            case 3:
                Constants.setDescription((Dispatcher2) obj, string3);
                return unit;
            case 4:
                Constants.setValue((Dispatcher2) obj, string3);
                return unit;
            case 5:
                Constants.setDescription((Dispatcher2) obj, string3);
                return unit;
            case 6:
                Constants.setDescription((Dispatcher2) obj, string3);
                return unit;
            case 7:
                Dispatcher2 dispatcher2 = (Dispatcher2) obj;
                Constants.setDescription(dispatcher2, string3);
                // Opcodes 7 and 8 differ only in the mode value passed after the description.
                Constants.setMode(dispatcher2, 0);
                return unit;
            case 8:
                Dispatcher2 dispatcher3 = (Dispatcher2) obj;
                Constants.setDescription(dispatcher3, string3);
                Constants.setMode(dispatcher3, 5);
                return unit;
            case 9:
                Dispatcher2 dispatcher4 = (Dispatcher2) obj;
                // Sets the value from the argument, then sets the Settings.KEY property to 0.0f
                // whatever the argument is.
                Constants.setValue(dispatcher4, string3);
                Key key = Settings.KEY;
                TypedSource typedSource = Constants.lifecycles[11];
                dispatcher4.setProperty(key, 0.0f);
                return unit;
            case 10:
                // Opcode 10 fetches one profile by id, binding the argument as the only parameter.
                // It reads at most the first row and returns null when no row matches.
                Cursor rawQuery = ((Database) obj).rawQuery("SELECT * FROM profiles WHERE id = ?");
                try {
                    rawQuery.bindString(1, string3);
                    // Column positions are looked up by name before stepping, so the row mapping
                    // does not depend on the column order of the table.
                    int columnIndex = CursorUtils.getColumnIndex(rawQuery, "id");
                    int columnIndex2 = CursorUtils.getColumnIndex(rawQuery, "subscription_id");
                    int columnIndex3 = CursorUtils.getColumnIndex(rawQuery, "stable_key");
                    int columnIndex4 = CursorUtils.getColumnIndex(rawQuery, "name");
                    int columnIndex5 = CursorUtils.getColumnIndex(rawQuery, "protocol");
                    int columnIndex6 = CursorUtils.getColumnIndex(rawQuery, "engine_supported");
                    int columnIndex7 = CursorUtils.getColumnIndex(rawQuery, "server");
                    int columnIndex8 = CursorUtils.getColumnIndex(rawQuery, "port");
                    int columnIndex9 = CursorUtils.getColumnIndex(rawQuery, "country");
                    int columnIndex10 = CursorUtils.getColumnIndex(rawQuery, "city");
                    int columnIndex11 = CursorUtils.getColumnIndex(rawQuery, "peer_public_key");
                    int columnIndex12 = CursorUtils.getColumnIndex(rawQuery, "addresses_json");
                    int columnIndex13 = CursorUtils.getColumnIndex(rawQuery, "dns_json");
                    int columnIndex14 = CursorUtils.getColumnIndex(rawQuery, "allowed_ips_json");
                    int columnIndex15 = CursorUtils.getColumnIndex(rawQuery, "mtu");
                    int columnIndex16 = CursorUtils.getColumnIndex(rawQuery, "persistent_keepalive");
                    int columnIndex17 = CursorUtils.getColumnIndex(rawQuery, "awg_summary_json");
                    int columnIndex18 = CursorUtils.getColumnIndex(rawQuery, "latency_state");
                    int columnIndex19 = CursorUtils.getColumnIndex(rawQuery, "latency_ms");
                    int columnIndex20 = CursorUtils.getColumnIndex(rawQuery, "latency_checked_at");
                    int columnIndex21 = CursorUtils.getColumnIndex(rawQuery, "enabled");
                    int columnIndex22 = CursorUtils.getColumnIndex(rawQuery, "favorite");
                    int columnIndex23 = CursorUtils.getColumnIndex(rawQuery, "name_overridden");
                    int columnIndex24 = CursorUtils.getColumnIndex(rawQuery, "tags_json");
                    int columnIndex25 = CursorUtils.getColumnIndex(rawQuery, "unknown_keys_json");
                    int columnIndex26 = CursorUtils.getColumnIndex(rawQuery, "created_at");
                    int columnIndex27 = CursorUtils.getColumnIndex(rawQuery, "updated_at");
                    // The nullable latency_checked_at value is declared before the row is read,
                    // and it stays null unless that column holds a value.
                    Long l = null;
                    ProfileRecord profileRecord2 = null;
                    if (rawQuery.moveToNext()) {
                        String string4 = rawQuery.getString(columnIndex);
                        // Only columns read behind an isNull check can give null. The others, such
                        // as stable_key, name, protocol and server, are read directly.
                        String string5 = rawQuery.isNull(columnIndex2) ? null : rawQuery.getString(columnIndex2);
                        String string6 = rawQuery.getString(columnIndex3);
                        String string7 = rawQuery.getString(columnIndex4);
                        String string8 = rawQuery.getString(columnIndex5);
                        // Integer flags become booleans by a nonzero test, so 2 or -1 read as true
                        // just like 1. Integer columns are read as long and narrowed to int.
                        boolean z2 = ((int) rawQuery.getLong(columnIndex6)) != 0;
                        String string9 = rawQuery.getString(columnIndex7);
                        int i2 = (int) rawQuery.getLong(columnIndex8);
                        String string10 = rawQuery.isNull(columnIndex9) ? null : rawQuery.getString(columnIndex9);
                        String string11 = rawQuery.isNull(columnIndex10) ? null : rawQuery.getString(columnIndex10);
                        String string12 = rawQuery.isNull(columnIndex11) ? null : rawQuery.getString(columnIndex11);
                        String string13 = rawQuery.getString(columnIndex12);
                        String string14 = rawQuery.getString(columnIndex13);
                        String string15 = rawQuery.getString(columnIndex14);
                        Integer valueOf = rawQuery.isNull(columnIndex15) ? null : Integer.valueOf((int) rawQuery.getLong(columnIndex15));
                        Integer valueOf2 = rawQuery.isNull(columnIndex16) ? null : Integer.valueOf((int) rawQuery.getLong(columnIndex16));
                        String string16 = rawQuery.isNull(columnIndex17) ? null : rawQuery.getString(columnIndex17);
                        String string17 = rawQuery.getString(columnIndex18);
                        Integer valueOf3 = rawQuery.isNull(columnIndex19) ? null : Integer.valueOf((int) rawQuery.getLong(columnIndex19));
                        if (!rawQuery.isNull(columnIndex20)) {
                            l = Long.valueOf(rawQuery.getLong(columnIndex20));
                        }
                        // Arguments follow the column order looked up above; enabled, favorite and
                        // name_overridden are converted inline here.
                        profileRecord2 = new ProfileRecord(string4, string5, string6, string7, string8, z2, string9, i2, string10, string11, string12, string13, string14, string15, valueOf, valueOf2, string16, string17, valueOf3, l, ((int) rawQuery.getLong(columnIndex21)) != 0, ((int) rawQuery.getLong(columnIndex22)) != 0, ((int) rawQuery.getLong(columnIndex23)) != 0, rawQuery.getString(columnIndex24), rawQuery.getString(columnIndex25), rawQuery.getLong(columnIndex26), rawQuery.getLong(columnIndex27));
                    }
                    // The cursor is closed before the normal return, and again in the catch before
                    // rethrowing, so it is released on both paths.
                    rawQuery.close();
                    return profileRecord2;
                } catch (Throwable th) {
                    rawQuery.close();
                    throw th;
                }
            case 11:
                // Opcode 11 loads every profile belonging to the subscription given by the
                // argument, in the order the cursor returns them. No match gives an empty list,
                // never null.
                Cursor rawQuery2 = ((Database) obj).rawQuery("SELECT * FROM profiles WHERE subscription_id = ?");
                try {
                    rawQuery2.bindString(1, string3);
                    int columnIndex28 = CursorUtils.getColumnIndex(rawQuery2, "id");
                    int columnIndex29 = CursorUtils.getColumnIndex(rawQuery2, "subscription_id");
                    int columnIndex30 = CursorUtils.getColumnIndex(rawQuery2, "stable_key");
                    int columnIndex31 = CursorUtils.getColumnIndex(rawQuery2, "name");
                    int columnIndex32 = CursorUtils.getColumnIndex(rawQuery2, "protocol");
                    int columnIndex33 = CursorUtils.getColumnIndex(rawQuery2, "engine_supported");
                    int columnIndex34 = CursorUtils.getColumnIndex(rawQuery2, "server");
                    int columnIndex35 = CursorUtils.getColumnIndex(rawQuery2, "port");
                    int columnIndex36 = CursorUtils.getColumnIndex(rawQuery2, "country");
                    int columnIndex37 = CursorUtils.getColumnIndex(rawQuery2, "city");
                    int columnIndex38 = CursorUtils.getColumnIndex(rawQuery2, "peer_public_key");
                    int columnIndex39 = CursorUtils.getColumnIndex(rawQuery2, "addresses_json");
                    int columnIndex40 = CursorUtils.getColumnIndex(rawQuery2, "dns_json");
                    int columnIndex41 = CursorUtils.getColumnIndex(rawQuery2, "allowed_ips_json");
                    int columnIndex42 = CursorUtils.getColumnIndex(rawQuery2, "mtu");
                    int columnIndex43 = CursorUtils.getColumnIndex(rawQuery2, "persistent_keepalive");
                    int columnIndex44 = CursorUtils.getColumnIndex(rawQuery2, "awg_summary_json");
                    int columnIndex45 = CursorUtils.getColumnIndex(rawQuery2, "latency_state");
                    int columnIndex46 = CursorUtils.getColumnIndex(rawQuery2, "latency_ms");
                    int columnIndex47 = CursorUtils.getColumnIndex(rawQuery2, "latency_checked_at");
                    int columnIndex48 = CursorUtils.getColumnIndex(rawQuery2, "enabled");
                    int columnIndex49 = CursorUtils.getColumnIndex(rawQuery2, "favorite");
                    int columnIndex50 = CursorUtils.getColumnIndex(rawQuery2, "name_overridden");
                    int columnIndex51 = CursorUtils.getColumnIndex(rawQuery2, "tags_json");
                    int columnIndex52 = CursorUtils.getColumnIndex(rawQuery2, "unknown_keys_json");
                    int columnIndex53 = CursorUtils.getColumnIndex(rawQuery2, "created_at");
                    int columnIndex54 = CursorUtils.getColumnIndex(rawQuery2, "updated_at");
                    // Each row is mapped by the same rules as in opcode 10: isNull guards for
                    // nullable columns, nonzero-means-true for flags, and long narrowed to int for
                    // counts.
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery2.moveToNext()) {
                        arrayList.add(new ProfileRecord(rawQuery2.getString(columnIndex28), rawQuery2.isNull(columnIndex29) ? null : rawQuery2.getString(columnIndex29), rawQuery2.getString(columnIndex30), rawQuery2.getString(columnIndex31), rawQuery2.getString(columnIndex32), ((int) rawQuery2.getLong(columnIndex33)) != 0, rawQuery2.getString(columnIndex34), (int) rawQuery2.getLong(columnIndex35), rawQuery2.isNull(columnIndex36) ? null : rawQuery2.getString(columnIndex36), rawQuery2.isNull(columnIndex37) ? null : rawQuery2.getString(columnIndex37), rawQuery2.isNull(columnIndex38) ? null : rawQuery2.getString(columnIndex38), rawQuery2.getString(columnIndex39), rawQuery2.getString(columnIndex40), rawQuery2.getString(columnIndex41), rawQuery2.isNull(columnIndex42) ? null : Integer.valueOf((int) rawQuery2.getLong(columnIndex42)), rawQuery2.isNull(columnIndex43) ? null : Integer.valueOf((int) rawQuery2.getLong(columnIndex43)), rawQuery2.isNull(columnIndex44) ? null : rawQuery2.getString(columnIndex44), rawQuery2.getString(columnIndex45), rawQuery2.isNull(columnIndex46) ? null : Integer.valueOf((int) rawQuery2.getLong(columnIndex46)), rawQuery2.isNull(columnIndex47) ? null : Long.valueOf(rawQuery2.getLong(columnIndex47)), ((int) rawQuery2.getLong(columnIndex48)) != 0, ((int) rawQuery2.getLong(columnIndex49)) != 0, ((int) rawQuery2.getLong(columnIndex50)) != 0, rawQuery2.getString(columnIndex51), rawQuery2.getString(columnIndex52), rawQuery2.getLong(columnIndex53), rawQuery2.getLong(columnIndex54)));
                    }
                    rawQuery2.close();
                    return arrayList;
                } catch (Throwable th2) {
                    rawQuery2.close();
                    throw th2;
                }
            case 12:
                // Opcode 12 loads the stored secret row for one profile id and returns null when
                // none exists.
                Cursor rawQuery3 = ((Database) obj).rawQuery("SELECT * FROM profile_secrets WHERE profile_id = ?");
                ProfileSecretEntity profileSecret = null;
                try {
                    rawQuery3.bindString(1, string3);
                    int columnIndex55 = CursorUtils.getColumnIndex(rawQuery3, "profile_id");
                    int columnIndex56 = CursorUtils.getColumnIndex(rawQuery3, "key_alias");
                    int columnIndex57 = CursorUtils.getColumnIndex(rawQuery3, "iv");
                    int columnIndex58 = CursorUtils.getColumnIndex(rawQuery3, "ciphertext");
                    int columnIndex59 = CursorUtils.getColumnIndex(rawQuery3, "version");
                    if (rawQuery3.moveToNext()) {
                        // iv and ciphertext are read as raw blobs and version is narrowed to int;
                        // no decryption happens here.
                        profileSecret = new ProfileSecretEntity(rawQuery3.getString(columnIndex55), rawQuery3.getString(columnIndex56), rawQuery3.getBlob(columnIndex57), rawQuery3.getBlob(columnIndex58), (int) rawQuery3.getLong(columnIndex59));
                    }
                    rawQuery3.close();
                    return profileSecret;
                } catch (Throwable th3) {
                    rawQuery3.close();
                    throw th3;
                }
            case 13:
                Draft draft = (Draft) obj;
                // Opcode 13 returns the Draft produced by Draft.copy with the argument in the
                // second position. The other values are passed exactly as written.
                return Draft.copy(draft, string3, false, null, false, null, null, null, null, 8188);
            case 14:
                Constants.setDescription((Dispatcher2) obj, string3);
                return unit;
            case 15:
                RuleList ruleList = (RuleList) obj;
                // Opcodes 15, 16 and 24 share this logic: split the argument on commas, trim each
                // piece, parse it with CidrParser and add the result. So "a, b" adds two entries
                // in that order, and an empty argument still gives one empty piece that reaches
                // CidrParser.parse.
                Iterator it = StringsKt.split(string3, new char[]{','}, false, 0).iterator();
                while (it.hasNext()) {
                    ruleList.add(CidrParser.parse(StringsKt.trim((String) it.next()).toString()));
                }
                return unit;
            case 16:
                RuleList ruleList2 = (RuleList) obj;
                Iterator it2 = StringsKt.split(string3, new char[]{','}, false, 0).iterator();
                while (it2.hasNext()) {
                    ruleList2.add(CidrParser.parse(StringsKt.trim((String) it2.next()).toString()));
                }
                return unit;
            case 17:
                JsonObjectBuilder dnsConfig = (JsonObjectBuilder) obj;
                // Opcode 17 marks the JSON object enabled and records the argument as fingerprint.
                // Opcodes 18 and 25 each add a single key instead: Host and type.
                JsonElementBuildersKt.put(dnsConfig, "enabled", Boolean.TRUE);
                JsonElementBuildersKt.put(dnsConfig, "fingerprint", string3);
                return unit;
            case 18:
                JsonElementBuildersKt.put((JsonObjectBuilder) obj, "Host", string3);
                return unit;
            case 19:
                String str = (String) obj;
                String str2 = string3;
                // Opcode 19 appends a non-blank input to the argument, so argument ab and input x
                // give abx. A blank input replaces the argument only when it is at least as long:
                // three spaces with argument ab gives the three spaces, while one space gives ab.
                if (StringsKt.isBlank(str)) {
                    if (str.length() >= str2.length()) {
                        str2 = str;
                    }
                } else {
                    str2 = str2.concat(str);
                }
                return str2;
            case 20:
                // Opcode 20 fetches one subscription by id, using the same single-row,
                // null-when-missing pattern as opcode 10.
                Cursor rawQuery4 = ((Database) obj).rawQuery("SELECT * FROM subscriptions WHERE id = ?");
                try {
                    rawQuery4.bindString(1, string3);
                    int columnIndex60 = CursorUtils.getColumnIndex(rawQuery4, "id");
                    int columnIndex61 = CursorUtils.getColumnIndex(rawQuery4, "name");
                    int columnIndex62 = CursorUtils.getColumnIndex(rawQuery4, "url");
                    int columnIndex63 = CursorUtils.getColumnIndex(rawQuery4, "source_type");
                    int columnIndex64 = CursorUtils.getColumnIndex(rawQuery4, "format");
                    int columnIndex65 = CursorUtils.getColumnIndex(rawQuery4, "profile_count");
                    int columnIndex66 = CursorUtils.getColumnIndex(rawQuery4, "last_success_at");
                    int columnIndex67 = CursorUtils.getColumnIndex(rawQuery4, "last_attempt_at");
                    int columnIndex68 = CursorUtils.getColumnIndex(rawQuery4, "last_error");
                    int columnIndex69 = CursorUtils.getColumnIndex(rawQuery4, "auto_update");
                    int columnIndex70 = CursorUtils.getColumnIndex(rawQuery4, "update_interval_hours");
                    int columnIndex71 = CursorUtils.getColumnIndex(rawQuery4, "meta_json");
                    int columnIndex72 = CursorUtils.getColumnIndex(rawQuery4, "allow_insecure_http");
                    int columnIndex73 = CursorUtils.getColumnIndex(rawQuery4, "user_agent");
                    int columnIndex74 = CursorUtils.getColumnIndex(rawQuery4, "custom_title");
                    int columnIndex75 = CursorUtils.getColumnIndex(rawQuery4, "custom_website");
                    int columnIndex76 = CursorUtils.getColumnIndex(rawQuery4, "created_at");
                    int columnIndex77 = CursorUtils.getColumnIndex(rawQuery4, "updated_at");
                    // custom_website is held in a variable declared before the row is read, and it
                    // stays null for a missing row or a null column.
                    String string27 = null;
                    SubscriptionRecord subscriptionRecord2 = null;
                    if (rawQuery4.moveToNext()) {
                        String string18 = rawQuery4.getString(columnIndex60);
                        String string19 = rawQuery4.getString(columnIndex61);
                        String string20 = rawQuery4.isNull(columnIndex62) ? null : rawQuery4.getString(columnIndex62);
                        String string21 = rawQuery4.getString(columnIndex63);
                        String string22 = rawQuery4.getString(columnIndex64);
                        int i3 = (int) rawQuery4.getLong(columnIndex65);
                        Long valueOf4 = rawQuery4.isNull(columnIndex66) ? null : Long.valueOf(rawQuery4.getLong(columnIndex66));
                        Long valueOf5 = rawQuery4.isNull(columnIndex67) ? null : Long.valueOf(rawQuery4.getLong(columnIndex67));
                        String string23 = rawQuery4.isNull(columnIndex68) ? null : rawQuery4.getString(columnIndex68);
                        boolean z3 = ((int) rawQuery4.getLong(columnIndex69)) != 0;
                        Integer valueOf6 = rawQuery4.isNull(columnIndex70) ? null : Integer.valueOf((int) rawQuery4.getLong(columnIndex70));
                        String string24 = rawQuery4.isNull(columnIndex71) ? null : rawQuery4.getString(columnIndex71);
                        boolean z4 = ((int) rawQuery4.getLong(columnIndex72)) != 0;
                        String string25 = rawQuery4.isNull(columnIndex73) ? null : rawQuery4.getString(columnIndex73);
                        String string26 = rawQuery4.isNull(columnIndex74) ? null : rawQuery4.getString(columnIndex74);
                        if (!rawQuery4.isNull(columnIndex75)) {
                            string27 = rawQuery4.getString(columnIndex75);
                        }
                        subscriptionRecord2 = new SubscriptionRecord(string18, string19, string20, string21, string22, i3, valueOf4, valueOf5, string23, z3, valueOf6, string24, z4, string25, string26, string27, rawQuery4.getLong(columnIndex76), rawQuery4.getLong(columnIndex77));
                    }
                    rawQuery4.close();
                    return subscriptionRecord2;
                } catch (Throwable th4) {
                    rawQuery4.close();
                    throw th4;
                }
            case 21:
                // Opcode 21 runs a DELETE through the same cursor interface. The argument is bound
                // as the id, and moveToNext is the only step taken; its result is ignored, and
                // Unit is returned whether or not a row matched.
                Cursor rawQuery5 = ((Database) obj).rawQuery("DELETE FROM subscriptions WHERE id = ?");
                try {
                    rawQuery5.bindString(1, string3);
                    rawQuery5.moveToNext();
                    return unit;
                } finally {
                    // The finally closes the statement on every exit, including a failure while
                    // binding or stepping.
                    rawQuery5.close();
                }
            case 22:
                Dispatcher2 dispatcher5 = (Dispatcher2) obj;
                TypedSource[] typedSourceArr = Constants.lifecycles;
                Key key2 = Settings.PRIMARY;
                // Opcode 22 stores the argument under the Settings.PRIMARY key on the dispatcher.
                dispatcher5.setProperty(key2, string3);
                return unit;
            case 23:
                Constants.setDescription((Dispatcher2) obj, string3);
                return unit;
            case 24:
                RuleList ruleList3 = (RuleList) obj;
                Iterator it3 = StringsKt.split(string3, new char[]{','}, false, 0).iterator();
                while (it3.hasNext()) {
                    ruleList3.add(CidrParser.parse(StringsKt.trim((String) it3.next()).toString()));
                }
                return unit;
            case 25:
                JsonElementBuildersKt.put((JsonObjectBuilder) obj, "type", string3);
                return unit;
            default:
                JsonObjectBuilder dnsConfig2 = (JsonObjectBuilder) obj;
                // The default branch skips a null or blank argument, so no serviceName key is
                // written in that case rather than an empty one.
                if (string3 != null && !StringsKt.isBlank(string3)) {
                    JsonElementBuildersKt.put(dnsConfig2, "serviceName", string3);
                }
                return unit;
        }
    }
}
