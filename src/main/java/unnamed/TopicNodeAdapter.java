/*
 * Creates and updates Handler4 nodes bound to a HandlerDispatcher group. createNode returns a
 * handler that already points at the adapter's group. attach takes the handler out of its previous
 * group's entries, adds it to this adapter's group, and then records the new group on the handler.
 * Two adapters are equal when their groups are equal.
 */
package unnamed;

final class TopicNodeAdapter extends AbstractNode {
    public final HandlerDispatcher group;

    public TopicNodeAdapter(HandlerDispatcher group) { this.group = group; }

    @Override
    public final NodeKey createNode() {
        Handler4 handler = new Handler4();
        handler.group = group;
        return handler;
    }

    @Override
    public final void attach(NodeKey node) {
        Handler4 handler = (Handler4) node;
        // Removing the handler from the group it currently records keeps it from staying listed
        // there after the move.
        HandlerDispatcher localGroup = handler.group;
        if (localGroup != null) {
            localGroup.entries.remove(handler);
        }
        HandlerDispatcher localGroup2 = group;
        if (localGroup2 != null) {
            SortedList localEntries = localGroup2.entries;
            localEntries.add(handler);
        }
        // This is assigned even when the new group is null, so a handler attached this way no
        // longer points at its old group.
        handler.group = localGroup2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TopicNodeAdapter other)) return false;
        return CoroutineScopeExtensions.areEqual(group, other.group);
    }

    @Override
    public final int hashCode() {
        return group.hashCode();
    }
}
