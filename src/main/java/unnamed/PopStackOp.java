/*
 * Pops as many entries off the operand stack as its first integer argument gives. A count of zero
 * or less pops nothing.
 */
package unnamed;

public final class PopStackOp extends BaseOperation {

    public static final PopStackOp INSTANCE = new PopStackOp(1, 0, 2);

    @Override
    public final void execute(OperandArgs args, OperandStack operands, OpExecutionContext context, OpObserver observer, ListSource anchors) {
        int count = args.getInt(0);

        for (int i = 0; i < count; i++) {
            operands.pop();
        }
    }

    public PopStackOp(int code, int operandCount, int flags) {
        super(code, operandCount, flags);
    }
}
