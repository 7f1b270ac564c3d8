/*
 * Closeable source that runs a two-argument block, along with a flag, through a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ConnectionChannel extends AutoCloseable {
    Object collect(boolean flag, Function2<Object, Object, Object> biOperation, Continuation2 continuation2);
}
