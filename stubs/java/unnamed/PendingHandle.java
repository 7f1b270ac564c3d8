package unnamed;

import kotlinx.coroutines.DisposableHandle;

// Stand-in: kotlinx.coroutines' DisposableHandle under a renamed name.
public interface PendingHandle extends DisposableHandle {
}
