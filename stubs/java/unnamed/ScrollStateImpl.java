package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

// Stand-in: Compose foundation's scrollable state (scroll under a mutex, isScrollInProgress) under
// a renamed name; no layout scrolls here.
public final class ScrollStateImpl {
    public final ValueSource scrolling = new MutableValue(Boolean.FALSE);
    public final Mutex mutex = MutexKt.Mutex(false);
    public final Object scope;

    public ScrollStateImpl(Object scope) {
        this.scope = scope;
    }
}
