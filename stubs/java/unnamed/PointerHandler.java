package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

// Stand-in for a pointer-input handler: there is no pointer input on the stand-in screen (taps go to click handlers), so it returns at once.
public final class PointerHandler implements PointerInputEventHandler {
    public final Object scope;
    public final Object pending;
    public final Object callback;
    public final Object scroller;

    public PointerHandler(Object scope, Object pending, Object callback, Object scroller) {
        this.scope = scope;
        this.pending = pending;
        this.callback = callback;
        this.scroller = scroller;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
