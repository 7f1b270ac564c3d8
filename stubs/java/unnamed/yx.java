package unnamed;

import java.util.concurrent.CancellationException;

// Stand-in: kotlinx.coroutines.flow's ChildCancelledException (R8 name): cancels the previous
// child of a latest-value flow operator.
public final class yx extends CancellationException {
    public yx(String message) {
        super(message);
    }
}
