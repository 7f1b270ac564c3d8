package unnamed;

import android.graphics.Path;

// Stand-in for Compose's AndroidPath: holds the platform path.
public final class PathWrapper {
    public final Path androidPath;

    public PathWrapper(Path androidPath) {
        this.androidPath = androidPath;
    }
}
