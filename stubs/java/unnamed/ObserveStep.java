package unnamed;

// Stand-in: merged Compose lambdas observing a state (kind 4: the target provider's current value)
// under a renamed name.
public final class ObserveStep implements ZeroArgFunction {
    public final Object model;
    public final int kind;

    public ObserveStep(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ValueProvider) model).getValue();
    }
}
