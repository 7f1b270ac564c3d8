/*
 * Lazily filtered view over an ElementSource; each iterator call builds a fresh FilteredIterator
 * that reads the source, predicate and keepMatches from this object.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements LazySequence {

    public final ElementSource source;

    public final boolean keepMatches;

    public final DispatchFunction predicate;

    public FilteredIterable(ElementSource source, boolean keepMatches, DispatchFunction predicate) {
        this.source = source;
        this.keepMatches = keepMatches;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
