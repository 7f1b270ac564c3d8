package unnamed;

import java.util.List;

// Stand-in for Compose foundation's text getTextLayoutResult action (a merged lambda, kind 11):
// adds the current layout result to the list it is given; false when there is none yet.
public final class StateLambda implements DispatchFunction {
    public final ValueProvider layoutResult;
    public final byte kind;

    public StateLambda(ValueProvider layoutResult, byte kind) {
        this.layoutResult = layoutResult;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object results) {
        Object result = layoutResult.getValue();
        if (result == null) {
            return Boolean.FALSE;
        }
        ((List<Object>) results).add(result);
        return Boolean.TRUE;
    }
}
