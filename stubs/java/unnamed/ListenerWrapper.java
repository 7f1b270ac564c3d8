package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in: a listener wrapping the function that runs the callbacks it is given.
public final class ListenerWrapper {
    public final Function1<Object, Object> callback;

    public ListenerWrapper(Function1<Object, Object> callback) {
        this.callback = callback;
    }
}
