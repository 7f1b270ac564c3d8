/*
 * Builds, by kind, a kotlinx.serialization ObjectSerializer for one of four navigation route
 * singletons. Each serializer pairs the route's fully qualified name with its single instance and
 * an empty annotation array.
 */
package unnamed;

import java.lang.annotation.Annotation;

import com.belnenex.vpn.ui.navigation.PaymentsRoute;
import com.belnenex.vpn.ui.navigation.ProfileGraph;
import com.belnenex.vpn.ui.navigation.ProfileRoute;
import com.belnenex.vpn.ui.navigation.SettingsRoute;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Merged lambda group: kind picks the body. The route kinds make the serializer of a navigation
 * route object.
 */
public final class RouteAction implements ZeroArgFunction {
    public final byte kind;

    public RouteAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kinds 6, 10, 11 and 20 are handled here, and any other kind throws
        // IllegalArgumentException naming the kind, so a new route needs its own case.
        switch (kind) {
            case 6:
                // The name string is the serial name the serializer reports; here it equals the
                // imported class's qualified name.
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.PaymentsRoute", PaymentsRoute.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.ProfileGraph", ProfileGraph.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.ProfileRoute", ProfileRoute.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("RouteAction kind " + kind);
        }
    }
}
