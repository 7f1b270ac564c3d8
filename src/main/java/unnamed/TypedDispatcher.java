/*
 * Implements many unrelated one-argument functions behind one class, choosing the behavior from
 * the kind byte fixed at construction. The branches cover serializer lookup for a class,
 * formatting of network interfaces and bytes, appending fixed route and rule JSON, reading all
 * subscription rows from a database, a night-mode check, building divider settings from a list,
 * and computing text ranges to delete around a cursor. Several branches only cast their argument
 * and return Unit. Anything thrown inside a branch reaches the caller unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import android.content.res.Resources;

import io.nekohasekai.libbox.CommandClient;
import io.nekohasekai.libbox.NetworkInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class TypedDispatcher implements DispatchFunction {
    /**
     * Branch selector for invoke. Values 0 through 28 each have their own case, and any other byte
     * value, negative ones included, falls to the default branch.
     */
    public final byte kind;

    public TypedDispatcher(byte kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object arg) {
        try {
            // Each branch casts arg to the type it expects, so a mismatched argument throws
            // ClassCastException. The bare getClass calls on the argument only throw
            // NullPointerException when it is null.
            switch (kind) {
                case 0: {
                    KClass ref = (KClass) arg;
                    // Looks up a registered serializer first. Only when none exists does an
                    // interface get a fallback InterfaceSerializer; a concrete class with no
                    // serializer yields null.
                    KSerializer serializer = SharedUtils.serializerOrNull(ref);
                    if (serializer != null) {
                        return serializer;
                    }
                    return JvmClassMappingKt.getJavaClass(ref).isInterface() ? new InterfaceSerializer(ref) : null;
                }
                case 1: {
                    KClass ref = (KClass) arg;
                    KSerializer serializer = SharedUtils.serializerOrNull(ref);
                    if (serializer == null) {
                        if (JvmClassMappingKt.getJavaClass(ref).isInterface()) {
                            serializer = new InterfaceSerializer(ref);
                        } else {
                            serializer = null;
                        }
                    }
                    // Same lookup as kind 0, but a found serializer is wrapped so it also accepts
                    // null values. When no serializer is found the result is still null, not a
                    // nullable wrapper.
                    return serializer != null ? BuiltinSerializersKt.getNullable(serializer) : null;
                }
                case 2: {
                    ValueHolder holder = (ValueHolder) arg;
                    return holder.value;
                }
                case 3: {
                    NetworkInterface networkInterface = (NetworkInterface) arg;
                    // For example, name eth0, index 2 and flags 4099 give eth0#2 flags=0x1003.
                    // toHexString writes lowercase digits with no zero padding.
                    return networkInterface.getName() + "#" + networkInterface.getIndex() + " flags=0x"
                            + Integer.toHexString(networkInterface.getFlags());
                }
                case 4: {
                    RuleList routes = (RuleList) arg;
                    routes.getClass();
                    // Appends an IPv4 /30 prefix and then an IPv6 /126 prefix, in that order, as
                    // JSON string primitives.
                    routes.add(JsonElementKt.JsonPrimitive("172.19.0.1/30"));
                    routes.add(JsonElementKt.JsonPrimitive("fdfe:dcba:9876::1/126"));
                    return Unit.INSTANCE;
                }
                case 5: {
                    RuleList rules = (RuleList) arg;
                    rules.getClass();
                    // LinkedHashMap keeps insertion order, so each JSON object lists its keys in
                    // the order they are put here. Each put returns the previous value, which is
                    // null for these fresh maps.
                    LinkedHashMap sniffRule = new LinkedHashMap<>();
                    JsonElement action = (JsonElement) sniffRule.put("action", JsonElementKt.JsonPrimitive("sniff"));
                    JsonObject cfg = new JsonObject(sniffRule);
                    ArrayList items = rules.items;
                    // The sniff rule is appended before the DNS hijack rule, so it sits ahead of
                    // it in the list.
                    items.add(cfg);
                    LinkedHashMap dnsRule = new LinkedHashMap<>();
                    JsonElement protocol = (JsonElement) dnsRule.put("protocol", JsonElementKt.JsonPrimitive("dns"));
                    JsonElement action1 = (JsonElement) dnsRule.put("action", JsonElementKt.JsonPrimitive("hijack-dns"));
                    items.add(new JsonObject(dnsRule));
                    return Unit.INSTANCE;
                }
                case 6: {
                    JsonObjectBuilder dnsConfig = (JsonObjectBuilder) arg;
                    dnsConfig.getClass();
                    // Sets the server key of the DNS object to dns-bootstrap.
                    NodesExtensions.put(dnsConfig, "server", "dns-bootstrap");
                    return Unit.INSTANCE;
                }
                case 7: {
                    CommandClient client = (CommandClient) arg;
                    client.getClass();
                    // Disconnects the given command client and returns Unit.
                    client.disconnect();
                    return Unit.INSTANCE;
                }
                case 8: {
                    Signal signal = (Signal) arg;
                    // Kinds 8, 9, 15, 16 and 26 to 28 only check the argument's type, and kind 15
                    // also rejects null, before returning Unit.
                    return Unit.INSTANCE;
                }
                case 9: {
                    Callback callback = (Callback) arg;
                    return Unit.INSTANCE;
                }
                case 10: {
                    Byte b = (Byte) arg;
                    Object[] args = new Object[1];
                    args[0] = b;
                    b.byteValue();
                    // Formats one byte as two lowercase hex digits. Formatter treats a negative
                    // Byte as unsigned, so 10 gives 0a and -1 gives ff. The earlier byteValue call
                    // throws on a null Byte.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 11: {
                    Database database = (Database) arg;
                    database.getClass();
                    // Reads every subscription row, ordered by name under the NOCASE collation.
                    String sql = "SELECT * FROM subscriptions ORDER BY name COLLATE NOCASE ASC";
                    Cursor cursor = database.prepare(sql);
                    try {
                        // Column indices are resolved once by name before stepping, so the per-row
                        // reads below do not depend on the column order of SELECT *.
                        int idIndex = SharedUtils.columnIndex(cursor, "id");
                        int nameIndex = SharedUtils.columnIndex(cursor, "name");
                        int urlIndex = SharedUtils.columnIndex(cursor, "url");
                        int sourceTypeIndex = SharedUtils.columnIndex(cursor, "source_type");
                        int formatIndex = SharedUtils.columnIndex(cursor, "format");
                        int profileCountIndex = SharedUtils.columnIndex(cursor, "profile_count");
                        int lastSuccessAtIndex = SharedUtils.columnIndex(cursor, "last_success_at");
                        int lastAttemptAtIndex = SharedUtils.columnIndex(cursor, "last_attempt_at");
                        int lastErrorIndex = SharedUtils.columnIndex(cursor, "last_error");
                        int autoUpdateIndex = SharedUtils.columnIndex(cursor, "auto_update");
                        int updateIntervalHoursIndex = SharedUtils.columnIndex(cursor, "update_interval_hours");
                        int metaJsonIndex = SharedUtils.columnIndex(cursor, "meta_json");
                        int allowInsecureHttpIndex = SharedUtils.columnIndex(cursor, "allow_insecure_http");
                        int userAgentIndex = SharedUtils.columnIndex(cursor, "user_agent");
                        int customTitleIndex = SharedUtils.columnIndex(cursor, "custom_title");
                        int customWebsiteIndex = SharedUtils.columnIndex(cursor, "custom_website");
                        int createdAtIndex = SharedUtils.columnIndex(cursor, "created_at");
                        int updatedAtIndex = SharedUtils.columnIndex(cursor, "updated_at");
                        ArrayList<SubscriptionRecord> results = new ArrayList<>();
                        // step moves to the next row and returns false after the last one, so an
                        // empty table yields an empty list.
                        while (cursor.step()) {
                            // Nullable columns are checked with isNull first, so SQL NULL becomes
                            // Java null. profile_count and update_interval_hours are narrowed from
                            // long to int. auto_update and allow_insecure_http become true for any
                            // nonzero int value, so 1 gives true and 0 gives false.
                            SubscriptionRecord valueForNextRow = new SubscriptionRecord(
                                cursor.getText(idIndex), cursor.getText(nameIndex),
                                (cursor.isNull(urlIndex) ? null : cursor.getText(urlIndex)),
                                cursor.getText(sourceTypeIndex), cursor.getText(formatIndex),
                                (int) cursor.getLong(profileCountIndex),
                                (cursor.isNull(lastSuccessAtIndex) ? null : Long.valueOf(cursor.getLong(lastSuccessAtIndex))),
                                (cursor.isNull(lastAttemptAtIndex) ? null : Long.valueOf(cursor.getLong(lastAttemptAtIndex))),
                                (cursor.isNull(lastErrorIndex) ? null : cursor.getText(lastErrorIndex)),
                                ((int) cursor.getLong(autoUpdateIndex)) != 0,
                                (cursor.isNull(updateIntervalHoursIndex) ? null : Integer.valueOf((int) cursor.getLong(updateIntervalHoursIndex))),
                                (cursor.isNull(metaJsonIndex) ? null : cursor.getText(metaJsonIndex)),
                                ((int) cursor.getLong(allowInsecureHttpIndex)) != 0,
                                (cursor.isNull(userAgentIndex) ? null : cursor.getText(userAgentIndex)),
                                (cursor.isNull(customTitleIndex) ? null : cursor.getText(customTitleIndex)),
                                (cursor.isNull(customWebsiteIndex) ? null : cursor.getText(customWebsiteIndex)),
                                cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                            results.add(valueForNextRow);
                        }
                        return results;
                    } finally {
                        // Closing in finally releases the cursor even when a column lookup or a
                        // row read throws.
                        cursor.close();
                    }
                }
                case 12: {
                    RawSubscription subscription = (RawSubscription) arg;
                    subscription.getClass();
                    // Returns the subscription's type field as is.
                    return subscription.type;
                }
                case 13: {
                    DelegateSource source = (DelegateSource) arg;
                    source.getClass();
                    // Creates a new DelegateWrapper around the source on every call.
                    return new DelegateWrapper(source);
                }
                case 14: {
                    Dispatcher2 prefs = (Dispatcher2) arg;
                    TypedSource[] typedSourceArr = Constants.properties;
                    Key key = Settings.flagKey;
                    TypedSource typedSource = Constants.properties[5];
                    key.getClass();
                    Boolean value = Boolean.TRUE;
                    // Stores Boolean.TRUE under Settings.flagKey in the given preferences.
                    prefs.set(key, value);
                    return Unit.INSTANCE;
                }
                case 15: {
                    ((Callback) arg).getClass();
                    return Unit.INSTANCE;
                }
                case 16: {
                    Payload payload = (Payload) arg;
                    return Unit.INSTANCE;
                }
                case 17: {
                    Resources resources = (Resources) arg;
                    resources.getClass();
                    // Masks uiMode with the night-mode bits 0x30 and returns true only for 0x20,
                    // the night value. For example, uiMode 0x21 gives true and 0x11 gives false.
                    int mode = resources.getConfiguration().uiMode & 0x30;
                    if (mode != 32) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
                case 18: {
                    ((Integer) arg).intValue();
                    // Unboxing rejects a null Integer. Any other value returns the shared
                    // EmptyObject.INSTANCE.
                    return EmptyObject.INSTANCE;
                }
                case 19: {
                    TextMatch match = (TextMatch) arg;
                    String text = match.content.text;
                    long selection = match.selection;
                    int initial = CodePointUtil.initial;
                    // Only the low 32 bits of the packed selection are used as the cursor index.
                    int cursorPos = (int) (selection & 0xFFFFFFFFL);
                    int offset;
                    // A cursor at 0 has nothing before it, so offset stays -1 and the result is
                    // null.
                    if (cursorPos > 0) {
                        BoundaryFinder finder = TextSegmenter.finder();
                        // Without a boundary finder, the code steps back one code point, so a
                        // surrogate pair is covered whole.
                        if (finder == null) {
                            if (cursorPos > 0) {
                                offset = Character.offsetByCodePoints(text, cursorPos, -1);
                            } else {
                                offset = -1;
                            }
                        } else {
                            // Asks the finder for the boundary before cursorPos - 1. A negative
                            // answer falls back to stepping back one code point.
                            offset = finder.preceding(text, cursorPos - 1);
                            if (offset < 0) {
                                if (cursorPos > 0) {
                                    offset = Character.offsetByCodePoints(text, cursorPos, -1);
                                } else {
                                    offset = -1;
                                }
                            }
                        }
                    } else {
                        offset = -1;
                    }
                    if (offset == -1) {
                        return null;
                    }
                    int current = (int) (match.selection & 0xFFFFFFFFL);
                    // The range runs from offset back up to the cursor. For example, with an emoji
                    // in chars 0 and 1 and the cursor at 2, the code point fallback gives offset 0
                    // and TextRange(2, 0).
                    return new TextRange(current - offset, 0);
                }
                case 20: {
                    TextMatch match = (TextMatch) arg;
                    String text = match.content.text;
                    long selection = match.selection;
                    int initial = CodePointUtil.initial;
                    // nextOffset returns -1 when there is no following boundary, and the result is
                    // then null.
                    int next = TextSegmenter.nextOffset((int) (selection & 0xFFFFFFFFL), text);
                    if (next == -1) {
                        return null;
                    }
                    int current = (int) (match.selection & 0xFFFFFFFFL);
                    // Covers text forward from the cursor. For example, cursor 3 and next boundary
                    // 5 give TextRange(0, 2).
                    return new TextRange(0, next - current);
                }
                case 21: {
                    TextMatch match = (TextMatch) arg;
                    Number boundary = match.previousWordOffset();
                    // The word and line variants share one shape. A missing boundary gives null, a
                    // preceding boundary fills the first TextRange value, and a following one
                    // fills the second.
                    if (boundary == null) {
                        return null;
                    }
                    int boundaryValue = boundary.intValue();
                    long selection = match.selection;
                    int initial = CodePointUtil.initial;
                    // For example, cursor 10 and a previous word start at 6 give TextRange(4, 0).
                    return new TextRange((int) (selection & 0xFFFFFFFFL) - boundaryValue, 0);
                }
                case 22: {
                    TextMatch match = (TextMatch) arg;
                    Number boundary = match.nextWordOffset();
                    if (boundary == null) {
                        return null;
                    }
                    int boundaryValue = boundary.intValue();
                    long selection = match.selection;
                    int initial = CodePointUtil.initial;
                    // For example, cursor 4 and a next word end at 9 give TextRange(0, 5).
                    return new TextRange(0, boundaryValue - (int) (selection & 0xFFFFFFFFL));
                }
                case 23: {
                    TextMatch match = (TextMatch) arg;
                    Number boundary = match.previousLineOffset();
                    if (boundary == null) {
                        return null;
                    }
                    int boundaryValue = boundary.intValue();
                    long selection = match.selection;
                    int initial = CodePointUtil.initial;
                    // Same arithmetic as the previous-word case, measured to the previous line
                    // boundary instead.
                    return new TextRange((int) (selection & 0xFFFFFFFFL) - boundaryValue, 0);
                }
                case 24: {
                    TextMatch match = (TextMatch) arg;
                    Number boundary = match.nextLineOffset();
                    if (boundary == null) {
                        return null;
                    }
                    int boundaryValue = boundary.intValue();
                    long selection = match.selection;
                    int initial = CodePointUtil.initial;
                    // Same arithmetic as the next-word case, measured to the next line boundary
                    // instead.
                    return new TextRange(0, boundaryValue - (int) (selection & 0xFFFFFFFFL));
                }
                case 25: {
                    List res = (List) arg;
                    Object shared = DividerConfig.shared;
                    Object vertical = res.get(1);
                    // Element 1 is a Boolean: true picks Vertical, and false picks Horizontal.
                    Orientation type = ((Boolean) vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                    Object width = res.get(0);
                    // Element 0 is the Float width, so the list [2.0f, true] gives a vertical
                    // divider of width 2.0.
                    float widthValue = (Float) width;
                    return new DividerConfig(type, widthValue);
                }
                case 26: {
                    Notice notice = (Notice) arg;
                    return Unit.INSTANCE;
                }
                case 27: {
                    List values = (List) arg;
                    return Unit.INSTANCE;
                }
                case 28: {
                    Marker marker = (Marker) arg;
                    return Unit.INSTANCE;
                }
                default: {
                    List tokens = (List) arg;
                    // Every kind not matched above, such as 29 or any negative byte, only checks
                    // that arg is a List and returns Unit.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch throws, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // method never returns, and the throw at the call site only ends the branch for the
        // compiler.
        throw (T) thrown;
    }
}
