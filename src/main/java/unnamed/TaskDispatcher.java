/*
 * A single DispatchFunction whose behaviour is chosen by the byte variant fixed at construction,
 * so one class serves as many small callbacks. apply casts its argument to the type that variant
 * expects and either acts on it, such as setting progress, invoking callbacks or changing node and
 * view state, or builds a result from it. Several variants decode JSON response bodies into
 * checkout, invoice and plan models through JsonReader, one lists text-processing activities, and
 * the default variant maps every row of the profiles table to ProfileRecord objects. Any throwable
 * from a variant, checked or not, leaves apply through rethrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskDispatcher implements DispatchFunction {
    /**
     * Selects the branch in apply; values 0 to 28 have their own case and every other value
     * reaches the profiles query.
     */
    public final byte variant;

    /**
     * The object argument is not stored; only the variant matters.
     */
    public TaskDispatcher(Object obj, byte b) {
        this.variant = b;
    }

    public TaskDispatcher(byte b) {
        this.variant = b;
    }

    /**
     * The argument's required type differs per variant, so passing the wrong type for the variant
     * ends in a ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            byte b = this.variant;
            Unit unit = Unit.INSTANCE;
            // The variant chosen at construction selects which callback runs.
            switch (b) {
                case 0:
                case 1:
                case 2:
                    ConfigNode node = (ConfigNode) obj;
                    // getClass on a null node throws a NullPointerException here, before any field
                    // is read.
                    node.getClass();
                    ActiveConfigNode activeNode = node.active;
                    switch (b) {
                        case 0:
                            // Variant 0 returns the active node only when its spec id equals the
                            // container id; a missing or mismatched active node gives null.
                            return (activeNode == null || activeNode.spec.id != node.container.id) ? null : activeNode;
                        case 1:
                            // Variant 1 returns the active node as is, null included.
                            return activeNode;
                        default:
                            Object result = null;
                            // Variant 2 only resolves when the node itself is an ActiveConfigNode,
                            // looking its spec up by the spec's own id; any other node gives null.
                            if (node instanceof ActiveConfigNode) {
                                ProfileSpec activeProfile = ((ActiveConfigNode) node).spec;
                                result = activeProfile.resolve(activeProfile.id);
                            }
                            return result;
                    }
                case 3:
                    // The supplier is read once per call; casting its root to NodeGroup fails if
                    // the root is another kind of node.
                    ConfigNode rootNode = ((NodeContainer) ((Supplier) obj).get()).root;
                    rootNode.getClass();
                    NodeGroup group = (NodeGroup) rootNode;
                    int flags = ConfigNode.flags;
                    for (Iterator iterator = NodeTraversal.children(group).iterator(); iterator.hasNext();) {
                        ConfigNode child = (ConfigNode) iterator.next();
                    }
                    // Variant 3 returns null once the children have been walked.
                    return null;
                case 4:
                    return ((NodeContainer) obj).key;
                case 5:
                    ((ProgressView) obj).setProgress(1.0f);
                    return unit;
                case 6:
                case 12:
                    // Variants 6 and 12 only cast the argument and return Unit.
                    Dispatcher2 context = (Dispatcher2) obj;
                    return unit;
                case 7:
                    Callback callback = ((CallbackHolder) obj).callback;
                    // The callback is optional; a null one is skipped.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                case 8:
                    StatefulView statefulView = (StatefulView) obj;
                    NodeParent listener = statefulView.parent;
                    try {
                        // The attached flag is written only when the view already reports being
                        // attached.
                        if (statefulView.isAttached()) {
                            statefulView.setAttached(true);
                        }
                        return unit;
                    } catch (Throwable th) {
                        // The parent's handler sees the error first; throw null then raises a
                        // NullPointerException, which the outer catch passes on.
                        listener.handleError(th);
                        throw null;
                    }
                case 9:
                    Releasable releasable = ((StatefulView) obj).releasable;
                    // Nothing is closed when no releasable is held; a held one must be a
                    // Closeable2 or the cast fails.
                    if (releasable != null) {
                        ((Closeable2) releasable).close();
                    }
                    return unit;
                case 10:
                    ((Long) obj).getClass();
                    return unit;
                case 11:
                    Job2 streamJob = (Job2) obj;
                    // Flushing happens only while the job is active, so a finished or cancelled
                    // job is left alone.
                    if (streamJob.isActive()) {
                        streamJob.worker.flush();
                    }
                    return unit;
                case 13:
                    ProvidingContext channels = (ProvidingContext) obj;
                    int i = NumericConstants.value;
                    CompositionLocal key = LocalResources.context;
                    channels.getClass();
                    // Values are read from the providing context by key; only the address pair
                    // decides whether a bridge is built.
                    Context androidContext = (Context) Channels.get(channels, key);
                    Density density = (Density) Channels.get(channels, SettingsKeys.densityKey);
                    AddressPair pair = (AddressPair) Channels.get(channels, AddressKey.addressKey);
                    // Without an address pair the result is null rather than a bridge with missing
                    // endpoints.
                    return pair != null ? new VpnBridge(androidContext, density, pair.first, pair.second) : null;
                case 14:
                    NodeParent source = (NodeParent) obj;
                    // Variants 14 to 20 all act only while the source is alive; 14 updates and 15
                    // refreshes, both with false and 7.
                    if (source.isAlive()) {
                        NodeParent.update(source, false, 7);
                    }
                    return unit;
                case 15:
                    NodeParent source2 = (NodeParent) obj;
                    if (source2.isAlive()) {
                        NodeParent.refresh(source2, false, 7);
                    }
                    return unit;
                case 16:
                    NodeParent source3 = (NodeParent) obj;
                    if (source3.isAlive()) {
                        // Variant 16 stops the source.
                        source3.stop();
                    }
                    return unit;
                case 17:
                    NodeParent source4 = (NodeParent) obj;
                    if (source4.isAlive()) {
                        // Variants 17 and 18 both deactivate the source.
                        source4.setActive(false);
                    }
                    return unit;
                case 18:
                    NodeParent source5 = (NodeParent) obj;
                    if (source5.isAlive()) {
                        source5.setActive(false);
                    }
                    return unit;
                case 19:
                    NodeParent source6 = (NodeParent) obj;
                    if (source6.isAlive()) {
                        // Variants 19 and 20 both hide the source.
                        source6.setVisible(false);
                    }
                    return unit;
                case 20:
                    NodeParent source7 = (NodeParent) obj;
                    if (source7.isAlive()) {
                        source7.setVisible(false);
                    }
                    return unit;
                case 21:
                    if (obj != null) {
                        // Variant 21 answers whether the Stoppable is still running; a null
                        // argument ends in a NullPointerException from throw null.
                        return Boolean.valueOf(!((Stoppable) obj).isStopped());
                    }
                    throw null;
                case 22:
                    String responseBody = (String) obj;
                    responseBody.getClass();
                    JsonCodec cvar = JsonCodec.DEFAULT;
                    cvar.getClass();
                    // The body is decoded to a JSON element and converted to an object; a body
                    // that is not an object fails here before any field is read.
                    kotlinx.serialization.json.JsonObject root = CidrParser.toJsonObject((kotlinx.serialization.json.JsonElement) cvar.decodeFromString(responseBody, JsonDeserializers.deserializer));
                    String jsonString = JsonReader.getString(root, "checkout_enabled");
                    // checkout_enabled defaults to false when absent or when parseBoolean gives
                    // null.
                    Boolean parsedBoolean = jsonString != null ? StringUtils.parseBoolean(jsonString) : null;
                    boolean fieldValue = parsedBoolean != null ? parsedBoolean.booleanValue() : false;
                    List list = JsonReader.getArray(root, "methods");
                    // Pre-sized to the list's size, since collectionSizeOrDefault falls back to 10
                    // only for non-collections.
                    ArrayList fields = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Object item = list.get(i2);
                        kotlinx.serialization.json.JsonObject jsonObj = (kotlinx.serialization.json.JsonObject) item;
                        // id, network and asset go through getRequiredString, while the other
                        // fields use getString and take defaults when null.
                        String requiredString = JsonReader.getRequiredString(jsonObj, "id");
                        String requiredString2 = JsonReader.getRequiredString(jsonObj, "network");
                        String requiredString3 = JsonReader.getRequiredString(jsonObj, "asset");
                        String value4 = JsonReader.getString(jsonObj, "decimals");
                        Integer parsedInt4 = value4 != null ? StringsKt.toIntOrNull(value4) : null;
                        // Missing or non-numeric decimals become 0, e.g. "abc" makes toIntOrNull
                        // return null and parseInt 0.
                        int parseInt = parsedInt4 != null ? parsedInt4.intValue() : 0;
                        String jsonString5 = JsonReader.getString(jsonObj, "label");
                        if (jsonString5 == null) {
                            // A method without a label shows its asset, read again as a required
                            // string.
                            jsonString5 = JsonReader.getRequiredString(jsonObj, "asset");
                        }
                        String value6 = JsonReader.getString(jsonObj, "enabled");
                        Boolean parsedBoolean2 = value6 != null ? StringUtils.parseBoolean(value6) : null;
                        boolean parseBoolean = parsedBoolean2 != null ? parsedBoolean2.booleanValue() : false;
                        String value7 = JsonReader.getString(jsonObj, "display_order");
                        Integer parsedInt5 = value7 != null ? StringsKt.toIntOrNull(value7) : null;
                        // enabled defaults to false and display_order to 0, so a bare method with
                        // only id, network and asset is disabled and sorts at 0.
                        fields.add(new CryptoAsset(requiredString, requiredString2, requiredString3, parseInt, jsonString5, parseBoolean, parsedInt5 != null ? parsedInt5.intValue() : 0));
                    }
                    return new CheckoutConfig(fields, fieldValue);
                case 23:
                    String responseBody5 = (String) obj;
                    responseBody5.getClass();
                    JsonCodec cvar5 = JsonCodec.DEFAULT;
                    cvar5.getClass();
                    kotlinx.serialization.json.JsonObject root5 = CidrParser.toJsonObject((kotlinx.serialization.json.JsonElement) cvar5.decodeFromString(responseBody5, JsonDeserializers.deserializer));
                    String requiredString6 = JsonReader.getRequiredString(root5, "invoice_id");
                    // status may be null here; InvoiceStatus.Companion.fromValue receives it as
                    // read.
                    InvoiceStatus status = InvoiceStatus.Companion.fromValue(JsonReader.getString(root5, "status"));
                    String requiredString7 = JsonReader.getRequiredString(root5, "network");
                    String requiredString8 = JsonReader.getRequiredString(root5, "asset");
                    String requiredString9 = JsonReader.getRequiredString(root5, "recipient_address");
                    // Amounts stay strings in base units; decimals, defaulting to 0, are kept
                    // beside them rather than applied.
                    String requiredString10 = JsonReader.getRequiredString(root5, "amount_base_units");
                    String value11 = JsonReader.getString(root5, "decimals");
                    Integer parsedInt11 = value11 != null ? StringsKt.toIntOrNull(value11) : null;
                    int parseInt2 = parsedInt11 != null ? parsedInt11.intValue() : 0;
                    String jsonString11 = JsonReader.getString(root5, "memo");
                    // expires_at is required and parsed, unlike created_at and paid_at below,
                    // which become null when absent.
                    Instant parseInstant = JsonReader.parseInstant(JsonReader.getRequiredString(root5, "expires_at"));
                    String jsonString13 = JsonReader.getString(root5, "explorer_url");
                    String jsonString14 = JsonReader.getString(root5, "token_contract");
                    // Network, asset, recipient, amount, decimals, memo, expiry, explorer link and
                    // token contract are grouped as the payment details.
                    PaymentDetails details = new PaymentDetails(requiredString7, requiredString8, requiredString9, requiredString10, parseInt2, jsonString11, parseInstant, jsonString13, jsonString14);
                    Pricing pricing = JsonReader.parsePricing(root5);
                    String planId = JsonReader.getString(root5, "plan_id");
                    String createdAt = JsonReader.getString(root5, "created_at");
                    Instant createdInstant = createdAt != null ? JsonReader.parseInstant(createdAt) : null;
                    String paidAt = JsonReader.getString(root5, "paid_at");
                    Instant paidInstant = paidAt != null ? JsonReader.parseInstant(paidAt) : null;
                    // received_base_units and remaining_base_units are passed through as raw,
                    // possibly null strings.
                    return new PaymentInvoice(requiredString6, status, details, pricing, planId, createdInstant, paidInstant, JsonReader.getString(root5, "received_base_units"), JsonReader.getString(root5, "remaining_base_units"));
                case 24:
                    String responseBody6 = (String) obj;
                    responseBody6.getClass();
                    JsonCodec cvar6 = JsonCodec.DEFAULT;
                    cvar6.getClass();
                    kotlinx.serialization.json.JsonObject root6 = CidrParser.toJsonObject((kotlinx.serialization.json.JsonElement) cvar6.decodeFromString(responseBody6, JsonDeserializers.deserializer));
                    List arrayItems = JsonReader.getArray(root6, "items");
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayItems, 10));
                    int size2 = arrayItems.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        Object item2 = arrayItems.get(i4);
                        kotlinx.serialization.json.JsonObject jsonObj2 = (kotlinx.serialization.json.JsonObject) item2;
                        String requiredString12 = JsonReader.getRequiredString(jsonObj2, "invoice_id");
                        InvoiceStatus status2 = InvoiceStatus.Companion.fromValue(JsonReader.getString(jsonObj2, "status"));
                        String jsonString15 = JsonReader.getString(jsonObj2, "network");
                        // In list items a missing network becomes an empty string, whereas the
                        // single-invoice variant 23 requires it.
                        if (jsonString15 == null) {
                            jsonString15 = "";
                        }
                        String requiredString13 = JsonReader.getRequiredString(jsonObj2, "asset");
                        String requiredString14 = JsonReader.getRequiredString(jsonObj2, "amount_base_units");
                        String value13 = JsonReader.getString(jsonObj2, "decimals");
                        Integer parsedInt12 = value13 != null ? StringsKt.toIntOrNull(value13) : null;
                        int parseInt3 = parsedInt12 != null ? parsedInt12.intValue() : 0;
                        // created_at is required for each item; paid_at is optional and parsed
                        // only when present.
                        Instant parseInstant2 = JsonReader.parseInstant(JsonReader.getRequiredString(jsonObj2, "created_at"));
                        String jsonString16 = JsonReader.getString(jsonObj2, "paid_at");
                        results.add(new InvoiceItem(requiredString12, status2, jsonString15, requiredString13, requiredString14, parseInt3, parseInstant2, jsonString16 != null ? JsonReader.parseInstant(jsonString16) : null, JsonReader.parsePricing(jsonObj2)));
                    }
                    // next_before is read as an optional string and returned with the items.
                    return new InvoicePage(results, JsonReader.getString(root6, "next_before"));
                case 25:
                    String responseBody3 = (String) obj;
                    responseBody3.getClass();
                    JsonCodec cvar3 = JsonCodec.DEFAULT;
                    cvar3.getClass();
                    List listItems = JsonReader.getArray(CidrParser.toJsonObject((kotlinx.serialization.json.JsonElement) cvar3.decodeFromString(responseBody3, JsonDeserializers.deserializer)), "plans");
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listItems, 10));
                    int size3 = listItems.size();
                    for (int i5 = 0; i5 < size3; i5++) {
                        Object item3 = listItems.get(i5);
                        kotlinx.serialization.json.JsonObject jsonObj3 = (kotlinx.serialization.json.JsonObject) item3;
                        String requiredString15 = JsonReader.getRequiredString(jsonObj3, "plan_id");
                        String jsonString17 = JsonReader.getString(jsonObj3, "label");
                        if (jsonString17 == null) {
                            // A plan without a label uses its plan_id as the label.
                            jsonString17 = JsonReader.getRequiredString(jsonObj3, "plan_id");
                        }
                        String value17 = JsonReader.getString(jsonObj3, "duration_days");
                        // duration_days stays null when missing or non-numeric, unlike decimals
                        // elsewhere, which default to 0.
                        Integer parsedInt14 = value17 != null ? StringsKt.toIntOrNull(value17) : null;
                        String value18 = JsonReader.getString(jsonObj3, "enabled");
                        Boolean parsedBoolean3 = value18 != null ? StringUtils.parseBoolean(value18) : null;
                        // enabled defaults to false when absent or unparsable.
                        arrayList.add(new SubscriptionPlan(requiredString15, jsonString17, parsedInt14, parsedBoolean3 != null ? parsedBoolean3.booleanValue() : false));
                    }
                    return arrayList;
                case 26:
                    ProgressView progressView = (ProgressView) obj;
                    // Variant 26 only casts the argument and returns Unit.
                    return unit;
                case 27:
                    AttachableView attachableView = (AttachableView) obj;
                    // Unbinding happens only while the view is attached to a window.
                    if (attachableView.isAttachedToWindow()) {
                        attachableView.unbind();
                    }
                    return unit;
                case 28:
                    Context context2 = (Context) obj;
                    // Asks the package manager for every activity that handles PROCESS_TEXT for
                    // plain text, with no extra match flags.
                    List<ResolveInfo> resolvedIntent = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                    ArrayList processTextActivities = new ArrayList(resolvedIntent.size());
                    int size4 = resolvedIntent.size();
                    for (int i6 = 0; i6 < size4; i6++) {
                        Object item4 = resolvedIntent.get(i6);
                        ResolveInfo resolveInfo = (ResolveInfo) item4;
                        // Other apps' activities count only if exported and permitted.
                        if (!context2.getPackageName().equals(resolveInfo.activityInfo.packageName) && (!resolveInfo.activityInfo.exported || (resolveInfo.activityInfo.permission != null && context2.checkSelfPermission(resolveInfo.activityInfo.permission) != 0))) {
                            item4 = null;
                        }
                        if (item4 != null) {
                            processTextActivities.add(item4);
                        }
                    }
                    return processTextActivities;
                default:
                    Database database = (Database) obj;
                    database.getClass();
                    // Favorites come first, then engine-supported profiles, then names in
                    // case-insensitive order.
                    Cursor query = database.query("\n        SELECT * FROM profiles\n        ORDER BY favorite DESC, engine_supported DESC, name COLLATE NOCASE ASC\n        ");
                    try {
                        Cursor cursor2 = query;
                        // Column positions are looked up once before the loop and reused for every
                        // row.
                        int columnIdIndex = CursorUtils.columnIndex(cursor2, "id");
                        int columnSubIndex = CursorUtils.columnIndex(cursor2, "subscription_id");
                        int columnKeyIndex = CursorUtils.columnIndex(cursor2, "stable_key");
                        int columnNameIndex = CursorUtils.columnIndex(cursor2, "name");
                        int columnProtoIndex = CursorUtils.columnIndex(cursor2, "protocol");
                        int columnEngineIndex = CursorUtils.columnIndex(cursor2, "engine_supported");
                        int columnServerIndex = CursorUtils.columnIndex(cursor2, "server");
                        int columnPortIndex = CursorUtils.columnIndex(cursor2, "port");
                        int columnCountryIndex = CursorUtils.columnIndex(cursor2, "country");
                        int columnCityIndex = CursorUtils.columnIndex(cursor2, "city");
                        int columnPeerIndex = CursorUtils.columnIndex(cursor2, "peer_public_key");
                        int columnAddrIndex = CursorUtils.columnIndex(cursor2, "addresses_json");
                        int columnDnsIndex = CursorUtils.columnIndex(cursor2, "dns_json");
                        int columnAllowedIndex = CursorUtils.columnIndex(cursor2, "allowed_ips_json");
                        int columnMtuIndex = CursorUtils.columnIndex(cursor2, "mtu");
                        int columnKeepAliveIndex = CursorUtils.columnIndex(cursor2, "persistent_keepalive");
                        int columnAmneziaIndex = CursorUtils.columnIndex(cursor2, "awg_summary_json");
                        int columnStateIndex = CursorUtils.columnIndex(cursor2, "latency_state");
                        int columnLatencyMsIndex = CursorUtils.columnIndex(cursor2, "latency_ms");
                        int columnLatencyChkIndex = CursorUtils.columnIndex(cursor2, "latency_checked_at");
                        int columnEnabledIndex = CursorUtils.columnIndex(cursor2, "enabled");
                        int columnFavoriteIndex = CursorUtils.columnIndex(cursor2, "favorite");
                        int columnNameOverriddenIndex = CursorUtils.columnIndex(cursor2, "name_overridden");
                        int columnTagsIndex = CursorUtils.columnIndex(cursor2, "tags_json");
                        int columnUnknownKeysIndex = CursorUtils.columnIndex(cursor2, "unknown_keys_json");
                        int columnCreatedIndex = CursorUtils.columnIndex(cursor2, "created_at");
                        int columnUpdatedIndex = CursorUtils.columnIndex(cursor2, "updated_at");
                        ArrayList<ProfileRecord> records = new ArrayList<>();
                        while (cursor2.moveToNext()) {
                            String string = cursor2.getString(columnIdIndex);
                            // Nullable columns are tested with isNull first, so SQL NULL becomes
                            // Java null instead of a default value.
                            String string2 = cursor2.isNull(columnSubIndex) ? null : cursor2.getString(columnSubIndex);
                            String string3 = cursor2.getString(columnKeyIndex);
                            String string4 = cursor2.getString(columnNameIndex);
                            String string5 = cursor2.getString(columnProtoIndex);
                            // Flags are stored as integers, and any non-zero value reads as true.
                            boolean z = ((int) cursor2.getLong(columnEngineIndex)) != 0;
                            String string6 = cursor2.getString(columnServerIndex);
                            // Integer columns are read as long and narrowed with an int cast.
                            int i7 = (int) cursor2.getLong(columnPortIndex);
                            String string7 = cursor2.isNull(columnCountryIndex) ? null : cursor2.getString(columnCountryIndex);
                            String string8 = cursor2.isNull(columnCityIndex) ? null : cursor2.getString(columnCityIndex);
                            String string9 = cursor2.isNull(columnPeerIndex) ? null : cursor2.getString(columnPeerIndex);
                            String string10 = cursor2.getString(columnAddrIndex);
                            String string11 = cursor2.getString(columnDnsIndex);
                            String string12 = cursor2.getString(columnAllowedIndex);
                            Integer valueOf = cursor2.isNull(columnMtuIndex) ? null : Integer.valueOf((int) cursor2.getLong(columnMtuIndex));
                            Integer valueOf2 = cursor2.isNull(columnKeepAliveIndex) ? null : Integer.valueOf((int) cursor2.getLong(columnKeepAliveIndex));
                            String string13 = cursor2.isNull(columnAmneziaIndex) ? null : cursor2.getString(columnAmneziaIndex);
                            String string14 = cursor2.getString(columnStateIndex);
                            Integer valueOf3 = cursor2.isNull(columnLatencyMsIndex) ? null : Integer.valueOf((int) cursor2.getLong(columnLatencyMsIndex));
                            // latency_checked_at is kept as a nullable Long, not narrowed like the
                            // other numeric columns.
                            Long valueOf4 = cursor2.isNull(columnLatencyChkIndex) ? null : Long.valueOf(cursor2.getLong(columnLatencyChkIndex));
                            boolean booleanValue = ((int) cursor2.getLong(columnEnabledIndex)) != 0;
                            boolean booleanValue2 = ((int) cursor2.getLong(columnFavoriteIndex)) != 0;
                            boolean booleanValue3 = ((int) cursor2.getLong(columnNameOverriddenIndex)) != 0;
                            String string15 = cursor2.getString(columnTagsIndex);
                            String string16 = cursor2.getString(columnUnknownKeysIndex);
                            // created_at and updated_at are read as plain longs with no null
                            // check.
                            long j = cursor2.getLong(columnCreatedIndex);
                            long j3 = cursor2.getLong(columnUpdatedIndex);
                            records.add(new ProfileRecord(string, string2, string3, string4, string5, z, string6, i7, string7, string8, string9, string10, string11, string12, valueOf, valueOf2, string13, string14, valueOf3, valueOf4, booleanValue, booleanValue2, booleanValue3, string15, string16, j, j3));
                        }
                        return records;
                    } finally {
                        // The cursor is closed even when reading a row throws.
                        query.close();
                    }
            }
        } catch (Throwable t) {
            // rethrow never returns; the throw only satisfies Java's return rules.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and
        // unwrapped.
        throw (T) thrown;
    }
}
