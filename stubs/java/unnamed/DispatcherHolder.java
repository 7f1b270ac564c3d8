package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Stand-in: kotlinx.coroutines.Dispatchers.Default under a renamed holder; the app's auth screen state marks
// (kinds 5 and 6: busy, error and notice cleared, before a request starts) R8 merged into the same name.
public final class DispatcherHolder implements DispatchFunction {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public final byte kind;

    public DispatcherHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        return ((AuthUiState) state).busy();
    }
}
