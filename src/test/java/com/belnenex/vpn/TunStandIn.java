package com.belnenex.vpn;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Host step for tests and the start: the TUN device. Robolectric has none, so
 * VpnService.Builder.establish() hands out a stand-in descriptor (a fresh file) and the system then
 * lists a VPN network (its sockets are the host's), and protect() succeeds, as there is no routing
 * to keep an engine's sockets out of.
 */
@Implements(VpnService.Builder.class)
public class TunStandIn {
    private static final int VPN_NET_ID = 100;

    @RealObject
    private VpnService.Builder builder;

    /** The string forms parse with Android's numeric-address parser, which the JVM lacks. */
    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return builder.addAddress(numeric(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder.addRoute(numeric(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return builder.addDnsServer(numeric(address));
    }

    private static InetAddress numeric(String address) {
        if (!address.matches("[0-9a-fA-F:.]+")) {
            throw new IllegalArgumentException("not a numeric address: " + address);
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File device = File.createTempFile("tun", null);
        device.deleteOnExit();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        Shadows.shadowOf(vpn).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        android.net.Network network = ShadowNetwork.newInstance(VPN_NET_ID);
        Shadows.shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        Shadows.shadowOf(manager).setNetworkCapabilities(network, vpn);
        return ParcelFileDescriptor.open(device, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    /** VpnService.protect(int) on the host. */
    @Implements(VpnService.class)
    public static class Protect extends ShadowVpnService {
        @Implementation
        protected boolean protect(int socket) {
            return true;
        }
    }

    /**
     * detachFd() hands the raw descriptor to the engine; the stand-in device is kept open (and
     * referenced) for as long as the engine may use it.
     */
    @Implements(ParcelFileDescriptor.class)
    public static class Detach extends ShadowParcelFileDescriptor {
        private static final List<Detach> DETACHED = new ArrayList<>();

        @Implementation
        protected int detachFd() {
            synchronized (DETACHED) {
                DETACHED.add(this);
            }
            return getFd();
        }
    }
}
