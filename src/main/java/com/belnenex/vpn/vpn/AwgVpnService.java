/*
 * Runs the tunnel as an Android VpnService. onStartCommand sorts each start intent into
 * disconnect, connect, always-on start or restart, and the connect, always-on and restart paths
 * hand work to coroutines on an IO-backed supervisor scope. onCreate pulls in dependencies once
 * from the app graph. The runtime and notifications getters and checks throw while those fields
 * are empty, so they must be filled before any other path runs. The tunnel and tunnelJob fields
 * hold the running work. Both shutdownTunnel and onDestroy cancel that work and clear it, but only
 * shutdownTunnel emits a stop event and stops the service.
 */
package com.belnenex.vpn.vpn;

import android.app.Notification;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.AppGraph;
import unnamed.AppLogger;
import unnamed.AwgVpnServiceCompanion;
import unnamed.AwgVpnServiceEntryPoint;
import unnamed.BackgroundTask;
import unnamed.Checks;
import unnamed.ComponentHolder;
import unnamed.ComponentProvider;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherHolder;
import unnamed.EngineScope;
import unnamed.ConnectFailure;
import unnamed.EngineStoppedEvent;
import unnamed.LinkCheck;
import unnamed.NodesExtensions;
import unnamed.Redactor;
import unnamed.ResumeVpnTask;
import unnamed.ServiceCompatApi;
import unnamed.ServiceComponent;
import unnamed.ServiceRefused;
import unnamed.SideChannelNotifier;
import unnamed.TunnelManager;
import unnamed.TunnelStartRequest;
import unnamed.TunnelState2;
import unnamed.TunnelStopReason;
import unnamed.VerifiedLink;
import unnamed.VpnConnectionManager;
import unnamed.VpnNotifications;
import unnamed.VpnRuntime;

/**
 * VpnService for the tunnel.
 *
 * Each start command is one of: a connect request ({@code CONNECT}), an always-on
 * start by the system ({@code VpnService}), or a restart of a recreated process
 * ({@code null}/unknown action). Every path goes to the foreground first.
 */
public final class AwgVpnService extends VpnService implements ComponentProvider {
    public static final AwgVpnServiceCompanion Companion = new AwgVpnServiceCompanion();
    public static final Duration ENGINE_TIMEOUT = Duration.ofSeconds(180L);

    /**
     * Monitor used only by generatedComponent, so the component holder is built once.
     */
    public final Object lock;
    public final CoroutineScope scope;
    public volatile ComponentHolder componentHolder;
    /**
     * Empty until a CONNECT request supplies the config name; it is shown in the status
     * notification.
     */
    public volatile String tunnelName;
    /**
     * Closed and set to null by both shutdownTunnel and onDestroy.
     */
    public volatile TunnelState2 tunnel;
    public Job tunnelJob;

    public VpnRuntime runtime;

    public VpnNotifications notifications;
    public EngineScope stateStore;
    public TunnelManager tunnelManager;
    /**
     * Guards injectDependencies so the graph lookups run only on the first call.
     */
    public boolean injected;

    public AwgVpnService() {
        super();
        this.lock = new Object();
        this.injected = false;
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // The SupervisorJob means one failed launched task does not cancel the scope or its
        // sibling tasks. The scope itself is cancelled in onDestroy.
        this.scope = NodesExtensions.createScope(supervisor.plus(Dispatchers.getIO()));
        this.tunnelName = "";
    }

    /**
     * Returns the injected runtime. It goes through Checks.throwUninitialized if
     * injectDependencies has not set the field yet.
     */
    public final VpnRuntime getRuntime() {
        VpnRuntime runtime = this.runtime;
        if (runtime != null) {
            return runtime;
        }
        Checks.throwUninitialized("runtime");
        throw null;
    }

    /**
     * Returns true once the service is in the foreground. It returns false when the platform
     * refuses with SecurityException or IllegalStateException; both are logged, not rethrown. The
     * CONNECT path turns false into a failed request. API 34 and up uses the typed helper with
     * type 1024, API 29 to 33 uses the 29 helper with type 0, and older releases use the plain
     * call.
     */
    public final boolean startForegroundCompat(Notification notification) {
        try {
            int serviceType;
            // 1024: the system-exempted foreground service type
            if (Build.VERSION.SDK_INT >= 34) {
                serviceType = 1024;
            } else {
                serviceType = 0;
            }
            if (Build.VERSION.SDK_INT >= 34) {
                ServiceCompatApi.startForeground34(this, notification, serviceType);
                return true;
            } else if (Build.VERSION.SDK_INT >= 29) {
                ServiceCompatApi.startForeground29(this, notification, serviceType);
                return true;
            } else {
                startForeground(1001, notification);
                return true;
            }
        } catch (SecurityException e) {
            AppLogger.warn("AwgVpnService", e, () -> "not allowed to run the VPN in the foreground");
        } catch (IllegalStateException e) {
            AppLogger.warn("AwgVpnService", e, () -> "could not move the VPN to the foreground");
        }
        return false;
    }

    /**
     * Cancels the job, then closes the tunnel, then clears both fields and the runtime's active
     * tunnel. Next it emits an EngineStoppedEvent carrying the reason, removes the notification
     * (flag 1 is STOP_FOREGROUND_REMOVE) and stops the service. Null job or tunnel are skipped, so
     * a second call still re-emits the event and stops again.
     */
    public final void shutdownTunnel(TunnelStopReason tunnelStopReason) {
        Job job = this.tunnelJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.tunnelJob = null;
        TunnelState2 tunnel2 = this.tunnel;
        if (tunnel2 != null) {
            tunnel2.close();
        }
        this.tunnel = null;
        getRuntime().activeTunnel = null;
        VpnRuntime runtime2 = getRuntime();
        EngineStoppedEvent event = new EngineStoppedEvent(tunnelStopReason);
        runtime2.events.tryEmit(event);
        stopForeground(1);
        stopSelf();
    }

    /**
     * Does nothing until the tunnel state records a first handshake. After that it posts a status
     * notification with the tunnel name and status text. Any failure while posting is swallowed,
     * so it cannot reach the caller.
     */
    public final void showHandshakeNotification(TunnelState2 tunnelState) {
        if (tunnelState.firstHandshake != null) {
            VpnNotifications notifs = this.notifications;
            if (notifs != null) {
                Notification c = notifs.buildStatus(this.tunnelName, TunnelState2.statusText(tunnelState), VpnNotifications.defaultStyle,
                        new VerifiedLink(Instant.EPOCH, LinkCheck.EngineHandshake));
                try {
                    new SideChannelNotifier(this).postNotification(c);
                } catch (Throwable ignored) {
                }
            } else {
                Checks.throwUninitialized("notifications");
                throw null;
            }
        }
    }

    /**
     * Fills runtime, notifications, stateStore and tunnelManager once from the app graph.
     * tunnelManager is a lambda, so each call fetches the connection manager from its provider
     * again. super.onCreate still runs on every call, repeated ones included.
     */
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            AppGraph component = ((ServiceComponent) ((AwgVpnServiceEntryPoint) generatedComponent())).appComponent;
            this.runtime = (VpnRuntime) component.vpnSettingsProvider.get();
            this.notifications = new VpnNotifications(component.contextModule.context);
            this.stateStore = (EngineScope) component.engineScopeProvider.get();
            this.tunnelManager = () -> (VpnConnectionManager) component.vpnConnectionManagerProvider.get();
        }
        super.onCreate();
    }

    /**
     * Double-checked locking on lock. The volatile componentHolder makes a holder seen as non-null
     * by another thread fully built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            Object holder = this.lock;
            synchronized (holder) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Must come first: notifications stays null until injection, and the channels must exist
        // before a start command builds any notification.
        injectDependencies();
        VpnNotifications notifs = this.notifications;
        if (notifs != null) {
            notifs.createChannels();
        } else {
            Checks.throwUninitialized("notifications");
            throw null;
        }
    }

    /**
     * Unlike shutdownTunnel, this sends no stop event and does not call stopSelf. It also cancels
     * the whole scope, which ends any start or resume task still running.
     */
    @Override
    public final void onDestroy() {
        Job job = this.tunnelJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        TunnelState2 tunnel2 = this.tunnel;
        if (tunnel2 != null) {
            tunnel2.close();
        }
        this.tunnel = null;
        getRuntime().activeTunnel = null;
        NodesExtensions.cancelScope(this.scope, null);
        super.onDestroy();
    }

    @Override
    public final void onRevoke() {
        String str = Redactor.redact("the system revoked the VPN");
        Log.i("AwgVpnService", str);
        AppLogger.log('I', "AwgVpnService", str);
        // A revocation takes the normal shutdown path, so listeners get an event with reason
        // Revoked.
        shutdownTunnel(TunnelStopReason.Revoked);
    }

    /**
     * Dispatches on the action's string hash, and each hash branch is confirmed with equals. A
     * colliding string therefore falls through to the restart path. It returns 2
     * (START_NOT_STICKY) when nothing was launched and 1 (START_STICKY) when a task was launched.
     * With 1, the system may recreate a killed service and call again with a null intent.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            if (hashCode != -700396143) {
                if (hashCode != -1861950516) {
                    // Disconnect shuts down at once without entering the foreground.
                    if (hashCode == 1440935514 && action.equals("com.belnenex.vpn.action.DISCONNECT")) {
                        shutdownTunnel(TunnelStopReason.StoppedByUser);
                        return 2;
                    }
                } else if (action.equals("com.belnenex.vpn.action.CONNECT")) {
                    // getAndSet(null) hands the pending request to exactly one CONNECT. A repeated
                    // CONNECT finds null and stops.
                    TunnelStartRequest pending = getRuntime().activeSession.getAndSet(null);
                    if (pending == null) {
                        String str = Redactor.redact("connect requested with no pending tunnel");
                        Log.w("AwgVpnService", str);
                        AppLogger.log('W', "AwgVpnService", str);
                        stopSelf();
                        return 2;
                    }
                    this.tunnelName = pending.config.name;
                    VpnNotifications notifs = this.notifications;
                    if (notifs != null) {
                        if (!startForegroundCompat(notifs.buildForeground(this.tunnelName, VpnNotifications.defaultStyle))) {
                            // On refusal, the secret is wiped and the caller's result is completed
                            // with a ConnectFailure, so whoever awaits it gets an answer.
                            pending.config.secret.wipe();
                            pending.result.complete(new ConnectFailure(new ServiceRefused("foreground start was refused")));
                            stopSelf();
                            return 2;
                        }
                        // The pending request moves into the background task, which owns it from
                        // here on.
                        CoroutineLauncher.launch(this.scope, null, null, new BackgroundTask(this, pending, null, (byte) 1), 3);
                        return 1;
                    }
                    Checks.throwUninitialized("notifications");
                    throw null;
                }
            } else if (action.equals("android.net.VpnService")) {
                VpnNotifications notifs = this.notifications;
                if (notifs != null) {
                    // Always-on start ignores whether the foreground attempt succeeded and resumes
                    // with flag false and label "always-on".
                    startForegroundCompat(notifs.buildForeground(null, VpnNotifications.defaultStyle));
                    CoroutineLauncher.launch(this.scope, null, null, new ResumeVpnTask(this, false, "always-on", null), 3);
                    return 1;
                }
                Checks.throwUninitialized("notifications");
                throw null;
            }
        }
        // A null intent, a missing action or an unknown action lands here, for example a sticky
        // restart after the process was killed. It resumes with flag true.
        VpnNotifications notifs = this.notifications;
        if (notifs != null) {
            startForegroundCompat(notifs.buildForeground(null, VpnNotifications.defaultStyle));
            CoroutineLauncher.launch(this.scope, null, null, new ResumeVpnTask(this, true, "process restart", null), 3);
            return 1;
        }
        Checks.throwUninitialized("notifications");
        throw null;
    }
}
