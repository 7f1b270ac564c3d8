package unnamed;

import android.app.Notification;

// Stand-in: androidx.core.app.NotificationManagerCompat.NotifyTask (renamed): a notification for
// the side channel.
public final class NotifyTask {
    public final String packageName;
    public final Notification notification;

    public NotifyTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
