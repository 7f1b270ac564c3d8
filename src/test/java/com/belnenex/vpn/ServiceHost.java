package com.belnenex.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.belnenex.vpn.vpn.singbox.SingBoxVpnService;
import com.belnenex.vpn.vpn.xray.XrayService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Host step for tests and the start: the services the app starts and binds, as Android runs them.
 * Robolectric records the intents; this gives each service class one instance, created (its
 * onCreate, with the app's own injection) on its first start or bind, and onStartCommand for each
 * start. A bind gets the bound service's own onBind binder for that intent; Robolectric needs it
 * before the bind, so SingBoxVpnService and XrayService are constructed up front.
 */
public final class ServiceHost {
    private final Application app;
    private final Consumer<Service> inject;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<String> created = new HashSet<>();
    private final List<Intent> binds = new ArrayList<>();
    private int startId;

    public ServiceHost(Application app) {
        this(app, null);
    }

    /** With [inject], a test sets a service's members itself before its onCreate, instead of the app's graph. */
    public ServiceHost(Application app, Consumer<Service> inject) {
        this.app = app;
        this.inject = inject;
        for (Class<? extends Service> type : List.of(SingBoxVpnService.class, XrayService.class)) {
            Intent bind = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), controller(type.getName()).get().onBind(bind));
            binds.add(bind);
        }
    }

    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> controller(String name) {
        return services.computeIfAbsent(name, type -> {
            try {
                return Robolectric.buildService((Class<? extends Service>) Class.forName(type));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        });
    }

    /** The service's instance once created, else null. */
    public <T extends Service> T service(Class<T> type) {
        return created.contains(type.getName()) ? type.cast(services.get(type.getName()).get()) : null;
    }

    /** Delivers the starts and binds the app has made so far; whether there were any. */
    public boolean deliver() {
        boolean any = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; any = true) {
            ServiceController<? extends Service> service = controller(intent.getComponent().getClassName());
            if (created.add(intent.getComponent().getClassName())) {
                if (inject != null) inject.accept(service.get());
                service.create();
            }
            Intent start = intent;
            if (binds.stream().noneMatch(start::filterEquals)) {
                service.withIntent(intent).startCommand(0, ++startId);
            }
        }
        return any;
    }

    /**
     * Runs the main looper's work that is due, delivering the services' intents before each task, so
     * a service is created before a connection to it arrives; whether anything ran.
     */
    public boolean idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean ran = false;
        while (true) {
            ran |= deliver();
            if (looper.isIdle()) return ran;
            looper.runOneTask();
            ran = true;
        }
    }
}
