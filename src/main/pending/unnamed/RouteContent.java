package unnamed;

import com.belnenex.vpn.ui.navigation.HomeRoute;
import com.belnenex.vpn.ui.navigation.VpnGraph;

import kotlin.jvm.functions.Function3;

/**
 * The NavHost's destinations (composable lambda per route, chosen by kind) and the graph the bottom tabs
 * open: the VPN tab and the profile tab, each a nested graph.
 */
public final class RouteContent implements Function3<Object, Object, Object, Object> {
    public final byte kind;

    public RouteContent(byte kind) {
        this.kind = kind;
    }

    /** The app's navigation graph. */
    public static MenuState graph() {
        return new MenuState(null, VpnGraph.class,
                new MenuState(VpnGraph.class, HomeRoute.class,
                        new ConfigNode(HomeRoute.class, new RouteContent((byte) 0))));
    }

    /** The sign-in screens, shown while signed out. */
    public static void AuthScreens(ComposerInterface composer) {
    }

    @Override
    public Object invoke(Object entry, Object composer, Object changed) {
        NodeContainer visit = (NodeContainer) entry;
        switch (kind) {
            default:
                VpnScreens.DeviceRoute((HomeArgs) visit.route, null, null, null, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
