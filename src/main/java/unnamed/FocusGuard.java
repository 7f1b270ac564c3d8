/*
 * Runs a focus search only while the owner's focus owner still reports the expected focus. If
 * focus has moved, invoke returns TRUE without searching. Otherwise it searches from owner toward
 * target. It returns null when nothing was found and the scope reports more content, and the boxed
 * search result in every other case.
 */
package unnamed;

public final class FocusGuard implements DispatchFunction {
   public final NodeExtensions expectedFocus;
   public final NodeExtensions owner;
   public final NodeExtensions target;
   public final byte flags;
   public final FocusCallback callback;

   public FocusGuard(NodeExtensions id
      , NodeExtensions vpn
      , NodeExtensions node
      , int alpha
      , FocusCallback factory) {
      super();
      this.expectedFocus = id;
      this.owner = vpn;
      this.target = node;
      // The cast keeps only the low 8 bits, so 0x105 is stored as 5.
      this.flags = (byte)alpha;
      this.callback = factory;
   }

   @Override
   public final Object invoke(Object other) {
      SearchScope scope = (SearchScope)other;
      NodeExtensions ownerNode = this.owner;
      NodeChain focusOwner = (NodeChain)((RootOwner)NodesExtensions.requireOwner(ownerNode)).getFocusOwner();
      if(this.expectedFocus == focusOwner.activeFocus()) {
         boolean found = CoroutineUtils2.searchFocus(ownerNode, this.target, this.flags, this.callback);
         return !found && scope.hasMoreContent() ? null : Boolean.valueOf(found);
      } else {
         return Boolean.TRUE;
      }
   }
}
