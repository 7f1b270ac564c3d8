package unnamed;

// Stand-in for Compose's merged placement lambdas (kind 8: an empty placement).
public final class SwitchLambda implements DispatchFunction {
    public final byte kind;

    public SwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}
