package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The diagnostics log: each line goes, in order, on one background thread, to the file logger the
 * application sets up at start. Before that, lines go to logcat only (their callers log there too).
 */
public final class AppLogger {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "diagnostics-log");
        thread.setDaemon(true);
        return thread;
    });
    public static final ExecutorService EXECUTOR = executor;
    public static volatile FileLogger fileLogger;

    public static void log(char level, String tag, String message) {
        FileLogger logger = fileLogger;
        if (logger != null) {
            executor.execute(() -> logger.append(level, tag, message));
        }
    }

    private AppLogger() {
    }
}
