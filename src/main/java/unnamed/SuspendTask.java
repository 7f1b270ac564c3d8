/*
 * Coroutine body that builds an HttpCall from the API's client and the request, then hands it with
 * the converter to ApiReplyFetcher under withContext on the IO dispatcher.
 */
package unnamed;

import com.belnenex.vpn.data.account.AccountApi;
import com.belnenex.vpn.data.account.ApiReplyFetcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** AccountApi.send's body: makes the call for the request and runs it on the IO dispatcher. */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountApi api;
    public final RequestHolder request;
    public final DispatchFunction converter;
    public final byte kind;
    /**
     * 0 before the first step and 1 once withContext has been called; the resumed step returns its
     * result.
     */
    public int label;

    public SuspendTask(AccountApi api, RequestHolder request, DispatchFunction converter, Continuation completion, byte kind) {
        super(2, completion);
        this.api = api;
        this.request = request;
        this.converter = converter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs on a fresh copy, so its label starts at 0.
        return ((SuspendTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SuspendTask(api, request, converter, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resumed failure is rethrown here, before the label is checked.
        ResultKt.throwOnFailure(result);
        if (label != 0) {
            return result;
        }
        label = 1;
        HttpCall call = new HttpCall(api.client, request);
        // Returns either the suspension marker or the finished value directly; passing this
        // resumes invokeSuspend with the result.
        return BuildersKt.withContext(Dispatchers.getIO(), new ApiReplyFetcher(request, call, converter, null), this);
    }
}
