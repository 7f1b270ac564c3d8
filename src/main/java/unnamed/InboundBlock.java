/*
 * Builds the single TUN inbound of a sing-box config and appends it to the list it is invoked
 * with, which must be a RuleList. The address array comes from a TypedDispatcher of kind 4, while
 * the MTU and the excluded app packages come from the constructor.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** The inbounds of a sing-box config (kind 1): one TUN inbound with the tunnel's addresses and MTU. */
public final class InboundBlock implements Function1 {
    public final int mtu;
    public final Set packages;
    public final byte kind;

    public InboundBlock(int mtu, Set packages, byte kind) {
        this.mtu = mtu;
        this.packages = packages;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder tun = new JsonObjectBuilder();
        NodesExtensions.putString(tun, "type", "tun");
        NodesExtensions.putString(tun, "tag", "tun-in");
        NodesExtensions.putArray(tun, "address", new TypedDispatcher((byte) 4));
        tun.put("mtu", JsonElementKt.JsonPrimitive(mtu));
        NodesExtensions.putBoolean(tun, "auto_route", Boolean.TRUE);
        NodesExtensions.putBoolean(tun, "strict_route", Boolean.TRUE);
        NodesExtensions.putString(tun, "stack", "mixed");
        // Apps the tunnel leaves out.
        if (packages != null && !packages.isEmpty()) {
            // The key is written only for a non-empty set; null or empty means no app is excluded
            // and no exclude_package key appears.
            RuleList excluded = new RuleList();
            for (Object name : packages) {
                // Each package name becomes a JSON string primitive, so every element of the set
                // must be a String.
                excluded.add(JsonElementKt.JsonPrimitive((String) name));
            }
            tun.put("exclude_package", excluded.build());
        }
        ((RuleList) arg).add(tun.build());
        return Unit.INSTANCE;
    }
}
