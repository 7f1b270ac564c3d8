package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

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

    /** Waits (up to two seconds) until every line logged so far is in the file. */
    public static void flush() {
        try {
            executor.submit(() -> { }).get(2, TimeUnit.SECONDS);
        } catch (Exception ignored) {
            // A line still pending is lost with the process; logcat has it.
        }
    }

    /** A debug line: the message is built, redacted and written to logcat and the log. */
    public static void debug(String tag, Function0<?> message) {
        String text = Redactor.redact(String.valueOf(message.invoke()));
        Log.d(tag, text);
        log('D', tag, text);
    }

    private AppLogger() {
    }

    /** A warning with the failure's class (its message may hold secrets) to logcat and the log. */
    public static void warn(String tag, Throwable error, Function0<String> message) {
        String text = Redactor.redactSensitive(message.invoke() + (error != null ? " (" + error.getClass().getSimpleName() + ")" : ""));
        Log.w(tag, text);
        log('W', tag, text);
    }

    /** An information line, redacted, to logcat and the log. */
    public static void i(String tag, String message) {
        String text = Redactor.redactSensitive(message);
        Log.i(tag, text);
        log('I', tag, text);
    }

    /** A warning line, redacted, to logcat and the log. */
    public static void w(String tag, String message) {
        String text = Redactor.redactSensitive(message);
        Log.w(tag, text);
        log('W', tag, text);
    }

    /** A report (its text) as an information line. */
    public static void info(String tag, Object report) {
        i(tag, String.valueOf(report));
    }
}
