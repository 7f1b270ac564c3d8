package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

// Stand-in: kotlinx.coroutines.CoroutineDispatcher (R8 name): g is its context Key.
public abstract class r80 extends CoroutineDispatcher {
    public static final CoroutineDispatcher.Key g = CoroutineDispatcher.Key;
}
