/*
 * Continuation frame for PaymentMonitor.checkPending. On resume it stores the result, sets the top
 * bit of label to mark the resumption, and calls checkPending again with itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public final PaymentMonitor owner;

    public Object result;

    public String name;

    public long offset;

    public int label;

    public ResultContinuation(PaymentMonitor paymentMonitor, Continuation2 continuation) {
        super(continuation);
        this.owner = paymentMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkPending(this);
    }
}
