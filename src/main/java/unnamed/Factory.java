/*
 * Produces a ClosableStream for an ElementKey and redeclares hashCode as part of its contract.
 */
package unnamed;

public interface Factory {
    ClosableStream create(ElementKey key);

    @Override
    int hashCode();
}
