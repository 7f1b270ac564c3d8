/*
 * Resumption state for VpnConnectionManager.connectEngine: invokeStep stores the value it is
 * resumed with, sets the sign bit of label, and calls connectEngine again with this same object.
 */
package unnamed;

public final class ResultContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final VpnConnectionManager manager;

    public ResultContinuation2(VpnConnectionManager vpnConnectionManager, Continuation2 continuation) {
        super(continuation);
        this.manager = vpnConnectionManager;
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.connectEngine(this);
    }
}
