/*
 * Posts a notification under tag null and id 1001, either directly through NotificationManager or,
 * when its extras ask for the side channel, as a NotifyTask sent to one shared SideChannelManager.
 * The manager is created lazily and held in a static field, guarded by workerLock.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class SideChannelNotifier {
  public static final Object sideChannelLock = new Object();
  public static HashSet enabledPackages = new HashSet();

  public static final Object workerLock = new Object();
  public static SideChannelManager sideChannelHandler;
  public static String cachedPackageName;

  public final Context context;
  public final NotificationManager notificationManager;

  public SideChannelNotifier(Context context) {
    this.context = context;
    notificationManager = (NotificationManager)
        context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public final void postNotification(Notification notification) {
    BaseBundle extras = notification.extras;
    // A notification with no extras, or without the flag set to true, is posted normally.
    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
      NotifyTask task = new NotifyTask(context.getPackageName(), notification);
      synchronized (workerLock) {
        SideChannelManager handler = sideChannelHandler;
        if (handler == null) {
          // The application context is used because the static handler outlives this instance.
          handler = new SideChannelManager(context.getApplicationContext());
          sideChannelHandler = handler;
        }
        // The task goes out as message what 0 on the manager's messageHandler while the lock is
        // still held, so the handler is never replaced mid-send.
        handler.messageHandler.obtainMessage(0, task).sendToTarget();
      }
      // Make sure we don't render the notification twice
      notificationManager.cancel(null, 1001);
      return;
    }
    notificationManager.notify(null, 1001, notification);
  }
}
