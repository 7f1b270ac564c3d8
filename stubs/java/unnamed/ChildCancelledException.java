package unnamed;

import java.util.concurrent.CancellationException;

// Stand-in: kotlinx.coroutines.flow's ChildCancelledException (internal to kotlinx.coroutines):
// cancels the previous child of a latest-value flow operator.
public final class ChildCancelledException extends CancellationException {
    public ChildCancelledException(String message) {
        super(message);
    }
}
