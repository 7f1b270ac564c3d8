/*
 * Reads the newest record of how the app's process last ended and, on API 30 and above, writes a
 * redacted one-line summary of it to both logcat and the diagnostics log; on older devices the run
 * does nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.time.Instant;
import java.util.List;

/** Kind 12: writes how the app's previous process ended (API 30+) to the diagnostics log. */
public final class ExitHistoryRunnable implements Runnable {
    public final Context context;
    public final byte kind;

    public ExitHistoryRunnable(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from API 30, so older
        // devices return before touching them.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        // Pid 0 asks for any process of the package and 1 caps the list at one record, so the loop
        // runs once, or not at all when there is no history.
        List<ApplicationExitInfo> exits = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
        for (ApplicationExitInfo exit : exits) {
            // The same redacted text goes to both logs.
            String message = Redactor.redact("previous process " + exit.getProcessName() + " ended at "
                    + Instant.ofEpochMilli(exit.getTimestamp()) + ": reason " + exit.getReason()
                    + ", status " + exit.getStatus() + ", " + exit.getDescription());
            Log.i("BelnenexApp", message);
            AppLogger.log('I', "BelnenexApp", message);
        }
    }
}
