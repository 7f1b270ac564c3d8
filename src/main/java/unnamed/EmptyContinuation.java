/*
 * Two shared continuations told apart by kind. COMPLETE (kind 0) throws IllegalStateException from
 * getContext and resumeWith, and its toString returns that same message. ACTIVE, or any other
 * kind, reports an empty context and discards any result it is resumed with.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation COMPLETE;
   public static final EmptyContinuation ACTIVE;
   public final byte kind;

   static {
      COMPLETE = new EmptyContinuation((byte)0);
      ACTIVE = new EmptyContinuation((byte)1);
   }

   public EmptyContinuation(byte b) {
      super();
      this.kind = b;
   }

   @Override
   public final CoroutineContext getContext() {
      switch(this.kind) {
         case 0:
            throw new IllegalStateException("This continuation is already complete");
         default:
            return EmptyCoroutineContext.INSTANCE;
      }
   }

   /**
    * Not called by any shown member, and it does nothing with the result.
    */
   private final void consume(Object result) {
   }

   @Override
   public final void resumeWith(Object result) {
      switch(this.kind) {
         case 0:
            throw new IllegalStateException("This continuation is already complete");
         default:
            return;
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 0:
            return "This continuation is already complete";
         default:
            return super.toString();
      }
   }
}
