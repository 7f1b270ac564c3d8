/*
 * Keeps the UI host's caches and window focus state in step with system callbacks. Configuration
 * changes go straight to the host. Low-memory and trim-memory events both empty the image cache
 * and the resource-id cache, and trim does this whatever the level. Focus changes are written into
 * the host's focus state.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class AppCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {

    public final UiHost owner;

    public AppCallbacks(UiHost owner) {
        this.owner = owner;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.applyConfiguration(configuration);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        UiHost host = this.owner;
        // The image cache is cleared without a lock, while the id cache below is evicted under its
        // own monitor, so the id cache must be guarded by locking on that same object.
        host.imageCache.entries.clear();
        ResourceIdCache idCache = host.idCache;
        synchronized (idCache) {
            idCache.store.evictAll();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        // The level argument is ignored, so a mild trim frees as much as onLowMemory does.
        UiHost host = this.owner;
        host.imageCache.entries.clear();
        ResourceIdCache idCache = host.idCache;
        synchronized (idCache) {
            idCache.store.evictAll();
        }
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The flag is boxed and stored as state, so observers of focusState see each focus gain or
        // loss.
        this.owner.windowInfo.focusState.setValue(Boolean.valueOf(hasFocus));
    }
}
