package unnamed;

import android.net.Network;
import android.net.NetworkCapabilities;

/** Turns a system network and its capabilities into the monitor's network value. */
public final class NetworkStateMapper {
    public static NetworkIdentity map(Network network, NetworkCapabilities capabilities) {
        // Without capabilities, or without internet, the network does not count as available.
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return DisconnectedState.INSTANCE;
        }
        NetworkKind kind;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            kind = NetworkKind.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            kind = NetworkKind.CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            kind = NetworkKind.ETHERNET;
        } else {
            kind = NetworkKind.OTHER;
        }
        return new AvailableNetwork(network.getNetworkHandle(), kind);
    }
}
