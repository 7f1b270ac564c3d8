package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The invoice reference files and their AtomicFile backups. */
public final class RefFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && (name.endsWith(".ref") || name.endsWith(".ref.bak"));
    }
}
