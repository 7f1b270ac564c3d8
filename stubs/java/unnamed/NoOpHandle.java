package unnamed;

// Stand-in for Compose's empty DisposableEffect results (a merged class): leaving undoes nothing.
public final class NoOpHandle implements EffectJob.DisposableResult {
    public final byte kind;

    public NoOpHandle(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
