package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in: androidx.core.app.NotificationManagerCompat.SideChannelManager (renamed); there are
// no side-channel listeners here, so a queued notification is posted directly.
public final class SideChannelManager {
    public final Handler messageHandler;

    public SideChannelManager(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        this.messageHandler = new Handler(Looper.getMainLooper(), message -> {
            NotifyTask task = (NotifyTask) message.obj;
            manager.notify(null, 1001, task.notification);
            return true;
        });
    }
}
