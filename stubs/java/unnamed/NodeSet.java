package unnamed;

import java.util.HashSet;

// Stand-in for Compose's scatter set of nodes or state objects (a set of references).
public final class NodeSet extends HashSet<Object> {
    /** The scatter set's slot arrays as the focus pass sweeps them; the set keeps its members in the HashSet, so these are empty. */
    public final Object[] elements = new Object[0];
    public final long[] metadata = new long[0];
}
