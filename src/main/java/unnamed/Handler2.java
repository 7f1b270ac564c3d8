/*
 * Callback that accepts an object and resolves a value through a coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Handler2 {
    void accept(Object pair);

    Object resolve(Continuation cont);
}
