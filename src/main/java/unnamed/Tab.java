/*
 * Lists the bottom tabs in order, each with its label string resource and the navigation graph
 * object it opens.
 */
package unnamed;

import com.belnenex.vpn.R;
import com.belnenex.vpn.ui.navigation.ProfileGraph;
import com.belnenex.vpn.ui.navigation.VpnGraph;

import java.util.Arrays;
import java.util.List;

/**
 * The bottom tabs: each opens its navigation graph.
 */
public enum Tab {
    VPN(R.string.tab_vpn, VpnGraph.INSTANCE),
    PROFILE(R.string.tab_profile, ProfileGraph.INSTANCE);

    /**
     * Follows declaration order, so VPN comes first.
     */
    public static final List<Tab> ENTRIES = Arrays.asList(values());

    public final int label;
    public final Object graph;

    Tab(int label, Object graph) {
        this.label = label;
        this.graph = graph;
    }
}
