/*
 * Continuation that stores the value it is resumed with in result and re-enters owner.evaluate,
 * passing false and itself; whatever the owner returns becomes resume's result.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation2 {
    public boolean needsReset;
    public CallContext context;
    public Object result;
    public int state;
    public final ResultOwner owner;

    public ResultContinuation3(ResultOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the owner
        this.state = this.state | Integer.MIN_VALUE;
        return owner.evaluate(false, this);
    }
}
