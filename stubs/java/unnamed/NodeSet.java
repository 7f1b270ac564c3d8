package unnamed;

import java.util.HashSet;

// Stand-in for Compose's scatter set of nodes or state objects (a set of references).
public final class NodeSet extends HashSet<Object> {
}
