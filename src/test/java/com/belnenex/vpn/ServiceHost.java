package com.belnenex.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;

import com.belnenex.vpn.vpn.singbox.SingBoxVpnService;
import com.belnenex.vpn.vpn.xray.XrayService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host step for tests and the start: the services the app starts and binds, as Android runs them.
 * Robolectric records the intents; this keeps one instance per service class, created (its onCreate,
 * with the app's own injection) on its first start or bind, and onStartCommand for each start. A
 * bind gets the bound service's own onBind binder for that intent; Robolectric needs it before the
 * bind, so SingBoxVpnService and XrayService are constructed before they are bound. Once a service
 * is neither started (it stopped itself, or was stopped) nor bound, it gets its onDestroy, in its own
 * process where the manifest gives it one, and the next start or bind creates a new instance.
 */
public final class ServiceHost {
    private static final List<Class<? extends Service>> BOUND = List.of(SingBoxVpnService.class, XrayService.class);
    private final Application app;
    private final Consumer<Service> inject;
    private final Map<String, Instance> services = new HashMap<>();
    private final Map<ServiceConnection, Instance> connections = new HashMap<>();
    private int processes;

    /** A service class's current instance, and whether it is created and started. */
    private static final class Instance {
        final ServiceController<? extends Service> controller;
        boolean created;
        boolean started;
        int startId;

        Instance(ServiceController<? extends Service> controller) {
            this.controller = controller;
        }
    }

    public ServiceHost(Application app) {
        this(app, null);
    }

    /** With [inject], a test sets a service's members itself before its onCreate, instead of the app's graph. */
    public ServiceHost(Application app, Consumer<Service> inject) {
        this.app = app;
        this.inject = inject;
        BOUND.forEach(type -> instance(type.getName()));
    }

    @SuppressWarnings("unchecked")
    private Instance instance(String name) {
        return services.computeIfAbsent(name, type -> {
            try {
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(type);
                Instance next = new Instance(Robolectric.buildService(service));
                if (BOUND.contains(service)) {
                    Intent bind = new Intent(app, service);
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), next.controller.get().onBind(bind));
                }
                return next;
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        });
    }

    /** The service's instance once created, else null. */
    public <T extends Service> T service(Class<T> type) {
        Instance service = services.get(type.getName());
        return service != null && service.created ? type.cast(service.controller.get()) : null;
    }

    /**
     * Delivers the stops, unbinds, starts and binds the app has made so far; whether there were any.
     * The services' own callbacks are called, not their controllers', which run the main looper's due
     * tasks after each step: a bind's connection could then arrive before the start made ahead of it.
     */
    public boolean deliver() {
        boolean any = end();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; any = true) {
            Instance service = instance(intent.getComponent().getClassName());
            if (!service.created) {
                service.created = true;
                if (inject != null) inject.accept(service.controller.get());
                service.controller.get().onCreate();
            }
            Intent start = intent;
            if (BOUND.stream().anyMatch(type -> start.filterEquals(new Intent(app, type)))) {
                // Robolectric records a bind's connection with its intent.
                shadowOf(app).getBoundServiceConnections().stream().filter(bound -> !connections.containsKey(bound))
                    .findFirst().ifPresent(bound -> connections.put(bound, service));
            } else {
                service.started = true;
                service.controller.get().onStartCommand(intent, 0, ++service.startId);
            }
        }
        return any;
    }

    /** Ends each created service that is no longer started or bound; whether any ended. */
    private boolean end() {
        connections.keySet().retainAll(shadowOf(app).getBoundServiceConnections());
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            Instance service = services.get(stopped.getComponent().getClassName());
            if (service != null) service.started = false;
        }
        boolean any = false;
        for (Map.Entry<String, Instance> entry : List.copyOf(services.entrySet())) {
            Instance service = entry.getValue();
            ShadowService shadow = shadowOf(service.controller.get());
            if (shadow.isStoppedBySelf()) {
                // stopSelf(startId) stops only when no start came after that one; stopSelf() always stops.
                if (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == service.startId) service.started = false;
                ReflectionHelpers.setField(shadow, "selfStopped", false);
                ReflectionHelpers.setField(shadow, "stopSelfId", 0);
            }
            if (service.created && !service.started && !connections.containsValue(service)) {
                services.remove(entry.getKey());
                destroy(service);
                // A bound service's next instance is there before the next bind, which takes its binder.
                if (BOUND.contains(service.controller.get().getClass())) instance(entry.getKey());
                any = true;
            }
        }
        return any;
    }

    /** The service's onDestroy; a service with a process of its own ends that process, not the app's. */
    private void destroy(Instance service) {
        int pid = Process.myPid();
        try {
            ComponentName name = new ComponentName(app, service.controller.get().getClass());
            if (!app.getPackageManager().getServiceInfo(name, 0).processName.equals(app.getApplicationInfo().processName)) {
                ShadowProcess.setPid(pid + ++processes);
            }
            service.controller.get().onDestroy();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            ShadowProcess.setPid(pid);
        }
    }

    /**
     * Runs the main looper's work that is due, delivering the services' intents before each task, so
     * a service is created, and has its start, before a connection to it arrives; whether anything ran.
     * The looper is looked at before the delivery: a bind's connection task that is due then was posted
     * after the bind's intent, and after the starts the app made before it; delivering runs no task, so
     * that task is still the next one.
     */
    public boolean idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean ran = false;
        while (true) {
            boolean idle = looper.isIdle();
            ran |= deliver();
            if (idle) return ran;
            looper.runOneTask();
            ran = true;
        }
    }
}
