/*
 * Adapts an Android VpnService and ConnectivityManager to the engine's platform interface. openTun
 * turns TunOptions into a VpnService.Builder configuration, establishes the tunnel, passes the
 * descriptor to tunnelSink and returns its raw fd. getInterfaces joins the ConnectivityManager
 * view of each non-VPN network with the matching java.net interface, and
 * autoDetectInterfaceControl keeps engine sockets out of the tunnel. startDefaultInterfaceMonitor
 * stores its callback in defaultNetworkCallback, and closeDefaultInterfaceMonitor unregisters and
 * clears it, so the two go in that order on one instance. The other hooks return fixed values, do
 * nothing, or throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;
import android.util.Log;

import io.nekohasekai.libbox.BridgeOptions;
import io.nekohasekai.libbox.BridgeSession;
import io.nekohasekai.libbox.ConnectionOwner;
import io.nekohasekai.libbox.InterfaceUpdateListener;
import io.nekohasekai.libbox.LocalDNSTransport;
import io.nekohasekai.libbox.NeighborUpdateListener;
import io.nekohasekai.libbox.NetworkInterfaceIterator;
import io.nekohasekai.libbox.Notification;
import io.nekohasekai.libbox.PlatformInterface;
import io.nekohasekai.libbox.PlatformUser;
import io.nekohasekai.libbox.RoutePrefix;
import io.nekohasekai.libbox.ShellSession;
import io.nekohasekai.libbox.StringIterator;
import io.nekohasekai.libbox.TunOptions;
import io.nekohasekai.libbox.WIFIState;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Bridges the engine's host requirements — the tunnel, interface discovery and change
 * tracking, and the engine's own outbound sockets — onto the VPN service. Shell,
 * bridging, SSH and user lookup are not enabled in this build; asking for them throws.
 */
public final class SingBoxPlatformInterface implements PlatformInterface {

    /**
     * Used to build the tunnel, to protect engine sockets, and to supply this application's own
     * package name.
     */
    public final VpnService vpnService;
    /**
     * Source of networks, link properties and capabilities for getInterfaces, and the place where
     * the default-network callback is registered.
     */
    public final ConnectivityManager connectivityManager;

    /** Receives the established tunnel descriptor. */
    public final DispatchFunction tunnelSink;
    /**
     * Holds the callback registered by startDefaultInterfaceMonitor; it is null before any start
     * and after a close.
     */
    public ConnectivityCallback defaultNetworkCallback;

    public SingBoxPlatformInterface(
        VpnService vpnService,
        ConnectivityManager connectivityManager,
        DispatchFunction tunnelSink
    ) {
        this.vpnService = vpnService;
        this.connectivityManager = connectivityManager;
        this.tunnelSink = tunnelSink;
    }

    /**
     * Reports a host requirement the build leaves off, naming what was asked for.
     */
    public static void unsupported(String requirement) {
        // Always throws. For example, unsupported("platform shell") throws an exception whose
        // message is "platform shell is not enabled in this build".
        throw new UnsupportedOperationException(requirement.concat(" is not enabled in this build"));
    }

    @Override
    public int openTun(TunOptions options) {
        // The builder takes the MTU from the options; the session name is only a label for the
        // tunnel.
        VpnService.Builder builder = vpnService
            .new Builder()
            .setSession("Larkspur")
            .setMtu(options.getMTU());

        // The assigned addresses of both families are merged with the IPv4 entries first, and each
        // one is added to the interface as an address with its prefix length.
        List<RoutePrefix> ipv4Addresses = CancellableContinuations.listRoutePrefixes(options.getInet4Address());

        List<RoutePrefix> ipv6Addresses = CancellableContinuations.listRoutePrefixes(options.getInet6Address());

        Iterator<RoutePrefix> assignedIterator = CollectionOps.plus(ipv4Addresses, ipv6Addresses).iterator();

        while (assignedIterator.hasNext()) {
            RoutePrefix route = assignedIterator.next();
            int prefix = route.prefix();
            String address = route.address();
            builder.addAddress(address, prefix);
        }


        // Routes and DNS servers are configured only when auto-route is on; without it the tunnel
        // gets its addresses but no routes.
        if (options.getAutoRoute()) {
            List<RoutePrefix> ipv4Routes = CancellableContinuations.listRoutePrefixes(options.getInet4RouteAddress());

            List<RoutePrefix> ipv6Routes = CancellableContinuations.listRoutePrefixes(options.getInet6RouteAddress());

            ArrayList<RoutePrefix> routeAddresses = CollectionOps.plus(ipv4Routes, ipv6Routes);
            if (routeAddresses.isEmpty()) {
                // No routes offered: capture all IPv4 and IPv6 traffic.
                builder.addRoute("0.0.0.0", 0);
                builder.addRoute("::", 0);
            } else {
                // Each offered prefix is added as-is, so only the listed ranges are sent into the
                // tunnel.
                for (RoutePrefix routeAddress : routeAddresses) {
                    builder.addRoute(routeAddress.address(), routeAddress.prefix());
                }
            }

            // Any error while listing or adding DNS servers is logged as a warning and does not
            // stop the tunnel setup; servers added before the error stay in place.
            try {
                ArrayList<String> dnsServers = CancellableContinuations.listStrings(options.getDNSServerAddress());
                for (String dnsServerAddress : dnsServers) {
                    builder.addDnsServer(dnsServerAddress);
                }
            } catch (Throwable error) {
                String message = Redactor.redact("no DNS server offered by the configuration");
                Log.w("SingBoxPlatform", message);
                AppLogger.log('W', "SingBoxPlatform", message);
            }
        }

        // The include list is read before the exclusions because whether it is empty decides if
        // this package is excluded.
        ArrayList<String> includePackages = CancellableContinuations.listStrings(options.getIncludePackage());

        // Keep this application's own traffic out of the tunnel; with an include list it is
        // already left out, since only included apps are tunneled.
        try {
            // A failure to exclude this package is dropped silently, unlike the per-package loops
            // below, which log.
            if (includePackages.isEmpty()) {
                builder.addDisallowedApplication(vpnService.getPackageName());
            }
        } catch (Throwable ignored) {
        }

        // A package that cannot be excluded or included is logged and skipped.
        for (String packageName : CancellableContinuations.listStrings(options.getExcludePackage())) {
            // The result is Unit on success or a Failure2 that wraps the error; a non-null
            // exceptionOrNull marks the failure that gets logged.
            Object result;
            try {
                builder.addDisallowedApplication(packageName);
                result = Unit.INSTANCE;
            } catch (Throwable error) {
                result = new Failure2(error);
            }
            if (ResultExceptions.exceptionOrNull(result) != null) {
                String message = Redactor.redact("excluded package is not installed");
                Log.w("SingBoxPlatform", message);
                AppLogger.log('W', "SingBoxPlatform", message);
            }
        }

        // Each included package is added to the allowed set, with the same wrap, check and log
        // handling as the exclusions.
        for (String packageName : includePackages) {
            Object result;
            try {
                builder.addAllowedApplication(packageName);
                result = Unit.INSTANCE;
            } catch (Throwable error) {
                result = new Failure2(error);
            }
            if (ResultExceptions.exceptionOrNull(result) != null) {
                String message = Redactor.redact("included package is not installed");
                Log.w("SingBoxPlatform", message);
                AppLogger.log('W', "SingBoxPlatform", message);
            }
        }

        // establish returns null when the service has not been prepared or its VPN permission has
        // been revoked.
        ParcelFileDescriptor fileDescriptor = builder.establish();

        if (fileDescriptor == null) {
            // When no interface is established, the failure is reported and 0 is returned in place
            // of a descriptor.
            Check2.reportFailure("the system refused to establish the tunnel interface");
            return 0;
        }

        // The sink receives the ParcelFileDescriptor object, while the engine receives only its
        // int fd.
        tunnelSink.invoke(fileDescriptor);
        return fileDescriptor.getFd();
    }

    @Override
    public boolean usePlatformAutoDetectInterfaceControl() {
        // Returning true pairs with autoDetectInterfaceControl below, which does the per-socket
        // work on the platform side.
        return true;
    }

    @Override
    public void autoDetectInterfaceControl(int fd) {
        // protect keeps the socket's traffic out of the tunnel, so the engine's own connections do
        // not loop back through it; a false result is reported and not retried.
        if (!vpnService.protect(fd)) {
            Check2.reportFailure("the engine's socket could not be kept outside the tunnel");
        }
    }

    @Override
    public boolean usePlatformBridge() {
        return false;
    }

    @Override
    public BridgeSession createBridge(BridgeOptions options) {
        unsupported("network bridge");

        return null;
    }

    @Override
    public boolean useProcFS() {
        return false;
    }

    @Override
    public ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort, String destinationAddress, int destinationPort) {
        throw new UnsupportedOperationException("no process lookup");
    }

    @Override
    public NetworkInterfaceIterator getInterfaces() {
        List<NetworkInterface> systemInterfaces;
        try {
            // If the interfaces cannot be listed, the code falls back to the empty Defaults.EMPTY
            // list, so no network can match below and the result is empty.
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            systemInterfaces = Collections.list(enumeration);
        } catch (Throwable error) {
            systemInterfaces = null;
        }
        if (systemInterfaces == null) {
            systemInterfaces = Defaults.EMPTY;
        }
        // A network is kept only if it has link properties, non-VPN capabilities, an interface
        // name and a java.net interface with the same name; otherwise it is skipped.
        Network[] allNetworks = connectivityManager.getAllNetworks();
        ArrayList<io.nekohasekai.libbox.NetworkInterface> interfaces = new ArrayList<>();
        for (Network network : allNetworks) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties == null) {
                continue;
            }
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // Skip VPN networks.
            if (capabilities == null || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                continue;
            }

            String linkName = linkProperties.getInterfaceName();
            if (linkName == null) {
                continue;
            }
            NetworkInterface javaInterface = null;
            for (NetworkInterface candidate : systemInterfaces) {
                if (CoroutineScopeExtensions.areEqual(candidate.getName(), linkName)) {
                    javaInterface = candidate;
                    break;
                }
            }
            if (javaInterface == null) {
                continue;
            }
            io.nekohasekai.libbox.NetworkInterface networkInterface =
                new io.nekohasekai.libbox.NetworkInterface();
            networkInterface.setName(linkName);
            networkInterface.setIndex(javaInterface.getIndex());
            // If the MTU cannot be read, the interface reports 0. The loopback, point-to-point and
            // multicast probes below fall back to false in the same way.
            Integer maximumTransmissionUnit;
            try {
                maximumTransmissionUnit = javaInterface.getMTU();
            } catch (Throwable error) {
                maximumTransmissionUnit = null;
            }
            if (maximumTransmissionUnit == null) {
                maximumTransmissionUnit = 0;
            }
            networkInterface.setMTU(maximumTransmissionUnit);
            boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Boolean loopbackResult;
            try {
                loopbackResult = javaInterface.isLoopback();
            } catch (Throwable error) {
                loopbackResult = null;
            }
            if (loopbackResult == null) {
                loopbackResult = Boolean.FALSE;
            }
            boolean isLoopback = loopbackResult;

            Boolean pointToPoint;
            try {
                pointToPoint = javaInterface.isPointToPoint();
            } catch (Throwable error) {
                pointToPoint = null;
            }
            if (pointToPoint == null) {
                pointToPoint = Boolean.FALSE;
            }
            boolean isPointToPoint = pointToPoint;

            Boolean multicastResult;
            try {
                multicastResult = javaInterface.supportsMulticast();
            } catch (Throwable error) {
                multicastResult = null;
            }
            if (multicastResult == null) {
                multicastResult = Boolean.FALSE;
            }
            boolean supportsMulticast = multicastResult;

            // Flags are built from the capabilities. For example, a network with internet on a
            // multicast interface gets IFF_UP | IFF_RUNNING | IFF_MULTICAST, and a network without
            // internet never gets IFF_UP.
            int flags = 0;
            if (hasInternet) {
                flags |= OsConstants.IFF_UP | OsConstants.IFF_RUNNING;
            }
            if (isLoopback) {
                flags |= OsConstants.IFF_LOOPBACK;
            }
            if (isPointToPoint) {
                flags |= OsConstants.IFF_POINTOPOINT;
            }
            if (supportsMulticast) {
                flags |= OsConstants.IFF_MULTICAST;
            }
            // Wi-Fi, cellular and Ethernet are mapped to engine type codes 0, 1 and 2; anything else
            // is 3.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkInterface.setType(0);
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkInterface.setType(1);
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                networkInterface.setType(2);
            } else {
                networkInterface.setType(3);
            }
            networkInterface.setFlags(flags);
            // A network lacking NET_CAPABILITY_NOT_METERED is reported metered.
            networkInterface.setMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED));
            // DNS servers come from the link properties, and entries without a host address are
            // skipped.
            ArrayList<String> dnsServers = new ArrayList<>();
            for (InetAddress server : linkProperties.getDnsServers()) {
                String hostAddress = server.getHostAddress();
                if (hostAddress != null) {
                    dnsServers.add(hostAddress);
                }
            }
            networkInterface.setDNSServer(new StringListWrapper(dnsServers));


            // The list is presized to the number of interface addresses, or 10 if that count is
            // not available.
            ArrayList<String> addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(javaInterface.getInterfaceAddresses(), 10));
            for (InterfaceAddress ifaceAddress : javaInterface.getInterfaceAddresses()) {
                String address = ifaceAddress.getAddress().getHostAddress();
                if (address == null) {
                    address = "";
                }

                // An IPv6 address loses everything from its '%' scope suffix onward before the
                // prefix is added, so a link-local address with scope %wlan0 and prefix 64 becomes
                // its bare address followed by "/64".
                String idk = ifaceAddress.getAddress() instanceof Inet6Address
                    ? StringUtils.substringBefore(address, '%')
                    : address;

                short prefixLength = ifaceAddress.getNetworkPrefixLength();
                String string = idk + "/" + prefixLength;
                addresses.add(string);
            }
            networkInterface.setAddresses(new StringListWrapper(addresses));

            interfaces.add(networkInterface);
        }
        // The summary of the engine-facing interfaces goes through Redactor.redact before it is
        // written to both logs.
        String message = Redactor.redact("networks for the engine: ".concat(CollectionOps.joinToString(interfaces, null, null, null, new TypedDispatcher((byte) 3), 31)));
        Log.i("SingBoxPlatform", message);
        AppLogger.log('I', "SingBoxPlatform", message);
        // The iterator walks the list built above, so later network changes need another call to
        // show up.
        return new StaticNetworkInterfaceIterator(interfaces);
    }

    @Override
    public boolean underNetworkExtension() {
        return false;
    }

    @Override
    public boolean includeAllNetworks() {
        return false;
    }

    @Override
    public void clearDNSCache() {
    }

    @Override
    public WIFIState readWIFIState() {
        // No Wi-Fi state is offered; the method returns null.
        return null;
    }

    @Override
    public LocalDNSTransport localDNSTransport() {
        // No local DNS transport is offered; the method returns null.
        return null;
    }

    @Override
    public boolean usePlatformShell() {
        return false;
    }

    @Override
    public void checkPlatformShell() {
        unsupported("platform shell");
    }

    @Override
    public ShellSession openShellSession(PlatformUser user, String term, StringIterator command, String cwd, int cols, int rows) {
        unsupported("shell session");

        return null;
    }

    @Override
    public PlatformUser lookupUser(String name) {
        unsupported("user lookup");

        return null;
    }

    @Override
    public String lookupSFTPServer() {
        unsupported("SFTP server");

        return "";
    }

    @Override
    public String readSystemSSHHostKey() {
        unsupported("SSH host key");

        return "";
    }

    @Override
    public String tailscaleHostname() {
        // An empty hostname is returned rather than an error.
        return "";
    }

    /**
     * The interface name given by the engine is ignored.
     */
    @Override
    public void registerMyInterface(String interfaceName) {
    }

    /**
     * Notification requests from the engine are ignored, and so are cancellations.
     */
    @Override
    public void sendNotification(Notification notification) {
    }

    @Override
    public void cancelNotification(String tag, int id) {
    }

    @Override
    public void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        // The callback gets both the engine listener and this instance, and it is stored so that
        // the close method can unregister it.
        ConnectivityCallback callback = new ConnectivityCallback(listener, this);
        defaultNetworkCallback = callback;
        // This request is used only on the two newer SDK branches; the oldest branch tracks the
        // system default network without it.
        NetworkRequest request = new NetworkRequest.Builder()
            .addCapability(12)
            .addCapability(13)
            .build();
        // Callbacks on the two request-based branches are delivered on the main thread through
        // this handler.
        Handler handler = new Handler(Looper.getMainLooper());
        int sdkInt = Build.VERSION.SDK_INT;
        // SDK 31 and above registers a best-matching callback, 28 to 30 requests a network, and
        // anything older falls back to the default-network callback.
        if (sdkInt >= 31) {
            connectivityManager.registerBestMatchingNetworkCallback(request, callback, handler);
        } else if (sdkInt >= 28) {
            connectivityManager.requestNetwork(request, callback, handler);
        } else {
            connectivityManager.registerDefaultNetworkCallback(callback);
        }
    }

    @Override
    public void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        ConnectivityCallback callback = defaultNetworkCallback;
        if (callback != null) {
            try {
                // Errors from unregistering, such as a callback that is no longer registered, are
                // ignored so that close always finishes.
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (Throwable error) {
            }
        }
        // The field is cleared even if unregistering failed, so a second close does nothing.
        defaultNetworkCallback = null;
    }

    /**
     * Neighbor monitoring does nothing; neither start nor close keeps any state.
     */
    @Override
    public void startNeighborMonitor(NeighborUpdateListener listener) {
    }

    @Override
    public void closeNeighborMonitor(NeighborUpdateListener listener) {
    }


    private static final PlatformCompanion Companion = new PlatformCompanion();

}
