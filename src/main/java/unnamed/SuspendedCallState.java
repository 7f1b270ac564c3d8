/*
 * Continuation for a suspended AccountSessionManager.refreshAccount call. On resume it stores the
 * result and sets the sign bit of label, keeping its other bits. It then calls
 * refreshAccount(true, this) again and returns what that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedCallState extends Continuation2 {

    public final AccountSessionManager owner;

    public Object result;

    public int label;

    public SuspendedCallState(AccountSessionManager accountSessionManager, Continuation continuation) {

        super(continuation);

        this.owner = accountSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.label |= Integer.MIN_VALUE;

        return this.owner.refreshAccount(true, this);
    }
}
