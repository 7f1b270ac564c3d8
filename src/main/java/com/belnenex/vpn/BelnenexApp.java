/*
 * Application entry point that builds the app-wide dependency graph once, installs a diagnostics
 * file logger and a crash handler, and then starts background work in the main process only.
 * onCreate depends on initDependencies having filled the provider fields and the coroutine scope
 * from the lazily built AppGraph. Each later step reads those fields and stops through
 * checkInitialized if one is unset. All startup coroutines are launched on the single scope taken
 * from the graph.
 */
package com.belnenex.vpn;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.time.Duration;

import unnamed.AbstractSource;
import unnamed.AccountSessionManager;
import unnamed.AccountSubscriptionSync;
import unnamed.AccountEventSender;
import unnamed.AppGraph;
import unnamed.AppLogger;
import unnamed.AppCompanion;
import unnamed.AccountPollTask;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopeExtensions;
import unnamed.CoroutineTask;
import unnamed.ComponentProvider;
import unnamed.CrashHandler;
import unnamed.ExitHistoryRunnable;
import unnamed.FileLogger;
import unnamed.LazyComponent;
import unnamed.ProcessNameSupplier;
import unnamed.Provider;
import unnamed.ResumableAction;
import unnamed.Session;
import unnamed.StartupTask;
import unnamed.VpnConnectionManager;

public final class BelnenexApp extends Application implements ComponentProvider {
    public static final Duration INTERVAL = Duration.ofMinutes(30L);

    public Provider accounts;
    public Provider accountSync;
    public Provider events;
    public Provider vpn;
    public Provider profiles;

    public CoroutineScope scope;
    public boolean initialized = false;

    /**
     * Built on the first getValue call; initDependencies and generatedComponent both read this
     * same graph instance.
     */
    public final LazyComponent componentHolder = new LazyComponent(new Session(this, (byte) 2));

    private static final AppCompanion Companion = new AppCompanion();

    public static final AppCompanion getCompanion() {
        return Companion;
    }

    public final CoroutineScope getScope() {
        // Before initDependencies has stored the scope, this ends in checkInitialized with the
        // field name, and throw null ensures the method cannot return normally.
        if (scope != null) return scope;
        CoroutineScopeExtensions.checkInitialized("scope");
        throw null;
    }

    public final void initDependencies() {
        // The initialized flag makes the provider lookups run only once, but super.onCreate is
        // reached on every call, so calling this outside onCreate would repeat the base lifecycle
        // callback.
        if (!initialized) {
            initialized = true;
            AppGraph appGraph = (AppGraph) componentHolder.getValue();
            accounts = Provider.wrap(appGraph.accountSessionManagerProvider);
            accountSync = Provider.wrap(appGraph.accountSubscriptionSyncProvider);
            events = Provider.wrap(appGraph.accountEventSenderProvider);
            vpn = Provider.wrap(appGraph.vpnConnectionManagerProvider);
            profiles = Provider.wrap(appGraph.profileRepositoryProvider);
            scope = (CoroutineScope) appGraph.appCoroutineScopeProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.getValue();
    }

    @Override
    public final void onCreate() {
        // Must come first: every provider field and the scope read below are set only here.
        initDependencies();

        // Initialize diagnostics file logger
        File logDir = new File(getFilesDir(), "diagnostics");
        logDir.getClass();
        // The logger is static, so a second Application instance in the same process keeps the
        // file logger created by the first.
        if (AppLogger.fileLogger == null) {
            AppLogger.fileLogger = new FileLogger(new File(logDir, "session.log"));
        }

        // Install crash handler
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is handed to CrashHandler instead of being discarded.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previous));

        // Below API 28 the package name itself is used, so the primary-process check further down
        // always passes and every process runs the full startup.
        String processName = Build.VERSION.SDK_INT >= 28
                ? Application.getProcessName()
                : getPackageName();
        processName.getClass();
        // This runs before the process filter, so secondary processes are tracked too.
        AbstractSource.track("BelnenexApp", new ProcessNameSupplier(processName, (byte) 2));

        // Ignore non-primary processes
        if (!processName.equals(getPackageName())) {
            return;
        }

        // Process exit history on a background thread
        new Thread(new ExitHistoryRunnable(this, (byte) 12), "belnenex-exit-history").start();

        // Startup orchestration
        Provider accounts = this.accounts;
        if (accounts == null) {
            CoroutineScopeExtensions.checkInitialized("accounts");
            throw null;
        }
        AccountSessionManager accountSession = (AccountSessionManager) accounts.get();
        Provider accountSync = this.accountSync;
        if (accountSync == null) {
            CoroutineScopeExtensions.checkInitialized("accountSync");
            throw null;
        }
        AccountSubscriptionSync sync = (AccountSubscriptionSync) accountSync.get();

        // Two AccountPollTask and two StartupTask variants are launched here, each pair differing
        // only in the tag byte passed to it.
        CoroutineLauncher.launch(getScope(), null, null, new AccountPollTask(accountSession, null, (byte) 0), 3);
        CoroutineLauncher.launch(getScope(), null, null, new AccountPollTask(accountSession, null, (byte) 1), 3);
        CoroutineLauncher.launch(getScope(), null, null, new StartupTask(sync, null, (byte) 0), 3);
        CoroutineLauncher.launch(getScope(), null, null, new StartupTask(sync, null, (byte) 1), 3);

        Provider events = this.events;
        if (events == null) {
            CoroutineScopeExtensions.checkInitialized("events");
            throw null;
        }
        AccountEventSender eventSender = (AccountEventSender) events.get();
        CoroutineLauncher.launch(getScope(), null, null, new CoroutineTask(this, eventSender, null, (byte) 29), 3);

        // The VPN manager is fetched last, after the account and event work has been launched.
        Provider vpn = this.vpn;
        if (vpn == null) {
            CoroutineScopeExtensions.checkInitialized("vpn");
            throw null;
        }
        VpnConnectionManager vpnMgr = (VpnConnectionManager) vpn.get();
        CoroutineLauncher.launch(getScope(), null, null, new ResumableAction(vpnMgr, this, null, (byte) 16), 3);
    }
}
