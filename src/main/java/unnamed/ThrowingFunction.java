/*
 * A FlowCollector whose emit ignores the value and throws the stored cause every time. The generic
 * cast in rethrow lets a checked throwable escape without being declared or wrapped. A null cause
 * makes the throw raise NullPointerException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that rethrows the stored throwable on every emission.
 */
public final class ThrowingFunction implements FlowCollector<Object> {
  public final Throwable cause;

  public ThrowingFunction(Throwable cause) {
    this.cause = cause;
  }

  @Override
  public final Object emit(Object obj, Continuation $completion) {
    try {
      throw cause;
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
