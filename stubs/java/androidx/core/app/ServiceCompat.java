package androidx.core.app;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

// Stand-in: androidx.core.app.ServiceCompat (an AAR-only class), the startForeground its callers use.
public final class ServiceCompat {
    private ServiceCompat() {
    }

    public static void startForeground(Service service, int id, Notification notification, int type) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, type);
        } else {
            service.startForeground(id, notification);
        }
    }
}
