/*
 * An Element whose returnSelf maps any value to the marker itself, and which carries a PendingWork
 * target.
 */
package unnamed;

public final class SelfReturningMarker extends Element implements ValueMapper {
    public PendingWork target;

    @Override
    public final Object returnSelf(Object value) {
        return this;
    }
}
