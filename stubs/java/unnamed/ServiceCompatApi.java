package unnamed;

import android.app.Notification;
import android.app.Service;

// Stand-in: androidx.core.app.ServiceCompat's API 29 and 34 startForeground (renamed), on the
// app's foreground notification id.
public final class ServiceCompatApi {
    private ServiceCompatApi() {
    }

    public static void startForeground34(Service service, Notification notification, int type) {
        service.startForeground(1001, notification, type);
    }

    public static void startForeground29(Service service, Notification notification, int type) {
        service.startForeground(1001, notification, type);
    }
}
