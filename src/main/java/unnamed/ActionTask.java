/*
 * Adapts a stored index, offset and count into a two-argument callback that passes the composer to
 * ActionDispatcher.draw and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionTask implements Function2<Object, Object, Object> {
   public final byte kind;
   public final int index;
   public final long offset;
   public final int count;

   public ActionTask(int index, long offset, int count, byte kind) {
      this.kind = kind;
      this.index = index;
      this.offset = offset;
      this.count = count;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Unit done = Unit.INSTANCE;
      int count = this.count;
      long offset = this.offset;
      int index = this.index;
      ComposerInterface composer = (ComposerInterface)first;
      int changed = ((Integer)second).intValue();
      switch(kind) {
      case 0:
         // count | 1 forces the lowest bit on before changedFlags, so a stored count of 6 is
         // passed as 7.
         ActionDispatcher.draw(index, offset, composer, NodesExtensions.changedFlags(count | 1));
         break;
      default:
         ActionDispatcher.draw(index, offset, composer, NodesExtensions.changedFlags(count | 1));
      }

      return done;
   }
}
