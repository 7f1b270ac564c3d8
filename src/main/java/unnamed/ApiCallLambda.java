package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One call on the account backend's balance and payments APIs, picked by kind: 2 on the balance
 * API (InvoiceParser), 7 on the payments API (JsonReader). The request goes out on the IO
 * dispatcher through ApiCall, which reads the reply as an ApiResult.
 */
public final class ApiCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object api;
    public final Object request;
    public final DispatchFunction decoder;
    public final byte kind;
    private int label;

    public ApiCallLambda(Object api, Object request, DispatchFunction decoder, Continuation continuation, byte kind) {
        super(2, continuation);
        this.api = api;
        this.request = request;
        this.decoder = decoder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApiCallLambda) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ApiCallLambda(api, request, decoder, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label != 0) {
            return result;
        }
        label = 1;
        // The built request comes as the copied builder or as the request itself.
        RequestHolder holder = request instanceof RequestHolder ? (RequestHolder) request : new RequestHolder((ApiRequest) request);
        ApiCall call;
        if (kind == 2) {
            InvoiceParser parser = (InvoiceParser) api;
            call = new ApiCall(holder, new RealCall(parser.httpClient, holder), decoder, parser, null, (byte) 0);
        } else {
            JsonReader reader = (JsonReader) api;
            call = new ApiCall(holder, new RealCall(reader.httpClient, holder), decoder, reader, null, (byte) 2);
        }
        return BuildersKt.withContext(Dispatchers.getIO(), call, this);
    }
}
