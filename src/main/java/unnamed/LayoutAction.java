/*
 * Stores a modifier, a listener and a count. When invoked, it forwards them with the composer to
 * one of five layout functions chosen by kind and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutAction implements Function2<Object, Object, Object> {
   public final byte kind;
   public final UiModifier field;
   public final Listener2 target;
   public final int count;

   public LayoutAction(UiModifier field, Listener2 target, int count, byte kind) {
      this.kind = kind;
      this.field = field;
      this.target = target;
      this.count = count;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Unit done = Unit.INSTANCE;
      int count = this.count;
      Listener2 target = this.target;
      UiModifier field = this.field;
      ComposerInterface composer = (ComposerInterface)first;
      int changed = ((Integer)second).intValue();
      switch(kind) {
      case 0:
         // Every branch passes changedFlags(count | 1), so the lowest bit is always set; a count
         // of 4 becomes 5.
         CoroutineScopeExtensions.container(field, target, composer, NodesExtensions.changedFlags(count | 1));
         break;
      case 1:
         CoroutineScopeExtensions.overlay(field, target, composer, NodesExtensions.changedFlags(count | 1));
         break;
      case 2:
         ActionDispatcher.place(field, target, composer, NodesExtensions.changedFlags(count | 1));
         break;
      case 3:
         CancellableContinuations.row(field, target, composer, NodesExtensions.changedFlags(count | 1));
         break;
      // Kind 4, and any value outside 0 to 3, reaches column.
      default:
         CancellableContinuations.column(field, target, composer, NodesExtensions.changedFlags(count | 1));
      }

      return done;
   }
}
