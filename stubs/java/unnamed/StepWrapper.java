package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for a merged Compose lambda (kind 16: a draw-behind block) that hands its argument to
// the step it wraps; the app's auth screen state marks (kinds 11 and 12: busy before a request) R8 merged in.
public final class StepWrapper implements DispatchFunction {
    public final Object step;
    public final byte kind;

    public StepWrapper(Object step, byte kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object argument) {
        if (kind == 11 || kind == 12) {
            return ((AuthUiState) argument).busy();
        }
        return ((Function1<Object, Object>) step).invoke(argument);
    }
}
