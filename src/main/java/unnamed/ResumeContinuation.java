/*
 * Continuation that stores the resumed result and sets label's sign bit. It then calls the owner's
 * run again with itself, so run can read both to continue where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final SuspendSource owner;

   public ResumeContinuation(SuspendSource sourceType, Continuation completion) {
      super(completion);
      this.owner = sourceType;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
