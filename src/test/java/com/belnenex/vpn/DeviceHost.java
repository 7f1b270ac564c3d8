package com.belnenex.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

/** Host step for tests and the start: the device around the app, as it stands before the app starts. */
public final class DeviceHost {
    /** Android's VPN consent dialog, which VpnService.prepare hands the app until the user has allowed its VPN. */
    public static final Intent CONSENT = new Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");

    private DeviceHost() {
    }

    /**
     * The default network is a Wi-Fi network with internet. The network state is the system's, so it can be
     * set before the app starts (its network monitor reads it when the app graph is built).
     */
    public static void onWifi() {
        Context system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        ConnectivityManager manager = system.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The reachability probe's address (the setting belnenex.probe.url) is a 204 responder on this machine. */
    public static HttpServer probeServedHere() throws IOException {
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        probe.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        probe.start();
        System.setProperty("belnenex.probe.url", "http://127.0.0.1:" + probe.getAddress().getPort() + "/");
        return probe;
    }

    /** The app has not been allowed a VPN yet: VpnService.prepare hands it the consent dialog. */
    public static void vpnNotAllowed() {
        ShadowVpnService.setPrepareResult(CONSENT);
    }

    /** Whether the consent dialog is showing over the activity. */
    public static boolean asksConsent(Activity activity) {
        ShadowActivity.IntentForResult shown = shadowOf(activity).peekNextStartedActivityForResult();
        return shown != null && shown.intent.filterEquals(CONSENT);
    }

    /** The user answers the consent dialog: the activity gets its result, and once allowed, prepare finds the VPN allowed. */
    public static boolean answerConsent(Activity activity, boolean allow) {
        if (!asksConsent(activity)) return false;
        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        if (allow) ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(shown.intent, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        return true;
    }
}
