/*
 * When executed, the operation reads the composition record from argument slot 1 and the movable
 * content from slot 2. It registers the content with that record. It then reports that state could
 * not be resolved for movable content and calls Logger.fail.
 */
package unnamed;

public final class MovableContentOp extends BaseOperation {

    public static final MovableContentOp INSTANCE = new MovableContentOp(0, 4, 1);

    @Override
    public final void execute(OperandArgs args, OperandStack operands, OpExecutionContext context, OpObserver observer, ListSource anchors) {
        MovableContent content = (MovableContent) args.getObject(2);

        MovableContent movableContent3 = (MovableContent) args.getObject(3);

        CompositionRecord composition = (CompositionRecord) args.getObject(1);

        ScopeReference scopeReference = (ScopeReference) args.getObject(0);

        composition.register(content);

        ErrorLog.report("Could not resolve state for movable content");

        Logger.fail();
    }

    public MovableContentOp(int code, int operandCount, int flags) {
        super(code, operandCount, flags);
    }
}
