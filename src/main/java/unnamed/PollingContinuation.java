/*
 * Holds the suspended state of the owner's pollAccountState. On resume it records the result, sets
 * the sign bit of flags and calls pollAccountState again with itself.
 */
package unnamed;

import java.time.Duration;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PollingContinuation extends Continuation2 {
    public Object result;
    public int flags;
    public SubscriptionPolicy caller;
    public Duration timeout;
    public final AccountSessionManager owner;

    public PollingContinuation(AccountSessionManager accountSessionManager, Continuation2 continuation2) {
        super(continuation2);
        this.owner = accountSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        this.owner.pollAccountState(null, this);
        // Always reports COROUTINE_SUSPENDED, discarding whatever the re-entered call returned.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
