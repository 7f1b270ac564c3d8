/*
 * A node that reads its target from the owner's element on every call. Equality is by identity
 * only, while the hash follows the current element's hash.
 */
package unnamed;

public final class WrappedHandle extends AbstractNode {
   public final LifecycleSource owner;

   public WrappedHandle(LifecycleSource owner) {
      this.owner = owner;
   }

   @Override
   public final NodeElement getTarget() {
      return this.owner.element;
   }

   @Override
   public final void onUpdate(NodeElement element) {
      NodeRef node = (NodeRef)element;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return this.owner.element.hashCode();
   }
}
