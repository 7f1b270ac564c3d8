/*
 * Singleton CoroutineScope whose context is always EmptyCoroutineContext, so it carries no job,
 * dispatcher or other element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyContextElement implements CoroutineScope {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
