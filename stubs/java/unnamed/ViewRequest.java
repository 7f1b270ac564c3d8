package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in: a queued bring-into-view request (Compose foundation) under a renamed name: its bounds
// provider and the continuation waiting for it.
public final class ViewRequest {
    public final Function0 bounds;
    public final CancellableCont continuation;

    public ViewRequest(Function0 bounds, CancellableCont continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
}
