/*
 * Builds, on each call, a kotlinx ObjectSerializer for a navigation route object chosen by the
 * stored kind byte. The serializer gets the route's fully qualified name, its singleton instance
 * and an empty annotation array.
 */
package unnamed;

import java.lang.annotation.Annotation;

import com.belnenex.vpn.ui.navigation.SubscriptionsRoute;
import com.belnenex.vpn.ui.navigation.VpnGraph;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Merged lambda group: kind picks the body. The route kinds make the serializer of a navigation
 * route object.
 */
public final class NestedRouteAction implements ZeroArgFunction {
    public final byte kind;

    public NestedRouteAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 13 have bodies. Any other kind throws IllegalArgumentException, so each
        // creator must pass one of these two values.
        switch (kind) {
            case 0:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.SubscriptionsRoute", SubscriptionsRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.VpnGraph", VpnGraph.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("NestedRouteAction kind " + kind);
        }
    }
}
