package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Instant;

/** Appends diagnostics lines (time, level, tag, message) to one log file. */
public final class FileLogger {
    public final File file;

    public FileLogger(File file) {
        this.file = file;
    }

    public void append(char level, String tag, String message) {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(Instant.now() + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // A log line that cannot be written is dropped; logcat still has it.
        }
    }
}
