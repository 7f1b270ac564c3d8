package unnamed;

// Stand-in for a snapshot observer's on-commit callback (a layer's redraw).
public final class CommitCallback implements DispatchFunction {
    @Override
    public Object invoke(Object layer) {
        return kotlin.Unit.INSTANCE;
    }
}
