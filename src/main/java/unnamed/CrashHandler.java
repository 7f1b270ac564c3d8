package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The default uncaught-exception handler: writes the crash to the diagnostics log, waits for the
 * line to reach the file, then hands the crash to the handler it replaced.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            String message = Redactor.redact("uncaught on thread " + thread.getName() + ": " + Log.getStackTraceString(error));
            Log.e("CrashHandler", message);
            AppLogger.log('E', "CrashHandler", message);
            AppLogger.flush();
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
