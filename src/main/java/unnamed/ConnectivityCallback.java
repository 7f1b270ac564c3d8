/*
 * Bridges Android network callbacks to one of two consumers, chosen by the constructor and
 * recorded in kind. Kind 0 offers a state to a ProducerScope on available, capability-change, lost
 * and unavailable events. Kind 1 reports the default interface's name, index and metered flag to a
 * listener on available and link-property events, and sends an empty interface on loss. Callbacks
 * that a kind does not handle fall through to the base class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import io.nekohasekai.libbox.InterfaceUpdateListener;

import kotlinx.coroutines.channels.ProducerScope;

import java.net.NetworkInterface;

/**
 * kind 0 feeds network states to a ProducerScope using a ConnectivityManager. kind 1 reports the
 * default interface to a sing-box InterfaceUpdateListener. The types of target and source follow
 * kind.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Either 0 or 1, fixed by the constructor; every callback switches on it, so it decides how
     * target and source are cast.
     */
    public final byte kind;

    public final Object target;

    public final Object source;

    /**
     * source holds the ConnectivityManager that onAvailable queries for capabilities.
     */
    public ConnectivityCallback(ProducerScope holder, NetworkStateMapper mapper, ConnectivityManager connectivityManager) {
        super();
        this.kind = 0;
        this.target = holder;
        this.source = connectivityManager;
    }

    /**
     * Used only by kind 1, since it casts source to SingBoxPlatformInterface. It returns silently
     * when no link properties or no interface name can be found, and a listener failure is logged
     * as a warning, never rethrown.
     */
    public void updateDefaultInterface(Network network, LinkProperties linkProperties) {
        int intValue;
        SingBoxPlatformInterface platform = (SingBoxPlatformInterface) this.source;
        ConnectivityManager manager = platform.connectivityManager;
        // onAvailable passes null, so the properties are looked up here.
        if (linkProperties == null) {
            linkProperties = manager.getLinkProperties(network);
        }
        if (linkProperties == null) {
            return;
        }
        String interfaceName = linkProperties.getInterfaceName();
        if (interfaceName == null) {
            return;
        }
        Object temp;
        try {
            NetworkInterface byName = NetworkInterface.getByName(interfaceName);
            // An interface that is not found gives index -1; a lookup that throws is wrapped in
            // Failure2 and also becomes -1 below.
            temp = byName != null ? byName.getIndex() : -1;
        } catch (Throwable e) {
            temp = new Failure2(e);
        }
        Integer integer = -1;
        if (temp instanceof Failure2) {
            temp = integer;
        }
        intValue = ((Number) temp).intValue();

        // The message goes through redactSensitive before it reaches both logcat and the app log.
        String s = Redactor.redactSensitive("default network for the engine: " + interfaceName + "#" + intValue);
        android.util.Log.i("SingBoxPlatform", s);
        AppLogger.log('I', "SingBoxPlatform", s);
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
        // Missing capabilities count as unmetered; the network is metered only when capabilities
        // exist and lack NOT_METERED.
        boolean metered = networkCapabilities != null && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        InterfaceUpdateListener b = (InterfaceUpdateListener) this.target;
        Object o;
        try {
            b.updateDefaultInterface(interfaceName, intValue, metered, false);
            o = UnitResult.INSTANCE;
        } catch (Throwable e) {
            o = new Failure2(e);
        }
        if (ResultExceptions.exceptionOrNull(o) != null) {
            String s1 = Redactor.redactSensitive("the engine refused a network update");
            Log.w("SingBoxPlatform", s1);
            AppLogger.log('W', "SingBoxPlatform", s1);
        }
    }

    @Override
    public final void onAvailable(Network network) {
        // getClass() throws NullPointerException on a null network, rejecting it before any
        // branch.
        network.getClass();
        switch (this.kind) {
            case 0:
                ((ProducerScope) this.target).offer(NetworkStateMapper.map(network, ((ConnectivityManager) this.source).getNetworkCapabilities(network)));
                return;
            default:
                updateDefaultInterface(network, null);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                network.getClass();
                networkCapabilities.getClass();
                ((ProducerScope) this.target).offer(NetworkStateMapper.map(network, networkCapabilities));
                return;
            default:
                // Kind 1 ignores capability changes, so its metered flag is refreshed only on
                // available and link-property events.
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }
    public ConnectivityCallback(InterfaceUpdateListener listener, SingBoxPlatformInterface platform) {
        super();
        this.kind = 1;
        this.target = listener;
        this.source = platform;
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (this.kind) {
            case 1:
                network.getClass();
                linkProperties.getClass();
                // The new link properties are passed along so no second lookup is needed.
                updateDefaultInterface(network, linkProperties);
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        switch (this.kind) {
            case 0:
                ((ProducerScope) this.target).offer(DisconnectedState.INSTANCE);
                return;
            default:
                InterfaceUpdateListener interfaceUpdateListener = (InterfaceUpdateListener) this.target;
                try {
                    // An empty name and index -1 are sent in place of a real interface; any
                    // exception is discarded, unlike in updateDefaultInterface, which logs it.
                    interfaceUpdateListener.updateDefaultInterface("", -1, false, false);
                } catch (Throwable ignored) {
                }
                return;
        }
    }

    @Override
    public void onUnavailable() {
        switch (this.kind) {
            case 0:
                ((ProducerScope) this.target).offer(DisconnectedState.INSTANCE);
                return;
            default:
                super.onUnavailable();
                return;
        }
    }
}
