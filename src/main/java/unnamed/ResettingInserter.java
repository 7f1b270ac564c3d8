/*
 * Operation that moves the state's cursor back to the start. It fails while insertCount is
 * nonzero, moves the gap to the end, and sets the current group to span everything before the
 * group gap. With capacity 10 and gap length 4, for example, the group end is 6. Slot and node
 * counters are set to zero.
 */
package unnamed;

public final class ResettingInserter extends BaseOperation {
   public static final ResettingInserter DEFAULT;

   public ResettingInserter(int col, int rows, int leadingMargin) {
      super(col, rows, leadingMargin);
   }

   @Override
   public final void execute(OperandArgs args, OperandStack writer, OpExecutionContext state, OpObserver bc, ListSource destination) {
      if(state.insertCount != 0) {
         ErrorLog.fail("Cannot reset when inserting");
      }

      state.moveGapToEnd();
      state.currentGroup = 0;
      state.currentGroupEnd = state.capacity() - state.groupGapLength;
      state.currentSlot = 0;
      state.currentSlotEnd = 0;
      state.nodeCount = 0;
   }

   static {
      DEFAULT = new ResettingInserter(0, 0, 3);
   }
}
