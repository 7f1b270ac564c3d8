package com.belnenex.vpn.vpn.singbox;

import android.net.VpnService;

import unnamed.VpnNotifications;

/**
 * What Hilt generates for the @AndroidEntryPoint SingBoxVpnService: its members are injected before
 * its own onCreate goes on (VpnNotifications is unscoped, made over the application context).
 */
public abstract class Hilt_SingBoxVpnService extends VpnService {
    private boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((SingBoxVpnService) this).notifications = new VpnNotifications(getApplicationContext());
        }
        super.onCreate();
    }
}
