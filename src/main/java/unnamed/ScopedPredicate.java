/*
 * A condition that, on each test, reads the wrapper's current value as a NodeState and asks the
 * holder whether it matches at the stored index.
 */
package unnamed;

public final class ScopedPredicate implements Condition {
   public final LayoutOwner holder;
   public final NodeWrapper source;
   public final int index;

   public ScopedPredicate(LayoutOwner holder, NodeWrapper source, int index) {
      this.holder = holder;
      this.source = source;
      this.index = index;
   }

   @Override
   public final boolean test() {
      NodeState state = (NodeState)this.source.value;
      return this.holder.matches(state, this.index);
   }
}
