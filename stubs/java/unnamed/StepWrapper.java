package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for a merged Compose lambda (kind 16: a draw-behind block) that hands its argument to
// the step it wraps.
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
        return ((Function1<Object, Object>) step).invoke(argument);
    }
}
