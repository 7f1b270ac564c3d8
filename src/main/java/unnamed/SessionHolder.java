/*
 * Keeps one ComposableLambda coordinator in a Disposable2 value built on FloatPairPacker.
 */
package unnamed;

public final class SessionHolder extends FloatPairPacker implements Disposable2 {

    public final ComposableLambda coordinator;

    public SessionHolder(ComposableLambda coordinator) {
        this.coordinator = coordinator;
    }
}
