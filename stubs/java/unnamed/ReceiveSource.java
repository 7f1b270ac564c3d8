package unnamed;

import java.util.concurrent.CancellationException;

// Stand-in: kotlinx.coroutines' ReceiveChannel (cancel) under a renamed name.
public interface ReceiveSource {
    void cancel(CancellationException cause);
}
