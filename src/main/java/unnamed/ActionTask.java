package unnamed;

import kotlin.Unit;

public final class ActionTask implements SuspendFunction2 {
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
   public final Object perform(Object first, Object second) {
      byte kind = this.kind;
      Unit done = UnitValue.INSTANCE;
      int count = this.count;
      long offset = this.offset;
      int index = this.index;
      ComposerInterface composer = (ComposerInterface)first;
      int changed = ((Integer)second).intValue();
      switch(kind) {
      case 0:
         ActionDispatcher.draw(index, offset, composer, NodesExtensions.changedFlags(count | 1));
         break;
      default:
         ActionDispatcher.draw(index, offset, composer, NodesExtensions.changedFlags(count | 1));
      }

      return done;
   }
}
