/*
 * Runs one of three coroutine jobs, picked by the kind byte. Kinds 0 and 2 execute an HTTP call on
 * the current thread, read the whole body, and return one of three results: an ApiSuccess holding
 * the decoder's output, an ApiError holding the code, error, message and retry delay, or
 * ApiUnreachable when the call or its reply fails. Each of those failures is logged as a redacted
 * warning under "BalanceApi" (kind 0) or "PaymentsApi" (kind 2). Kind 1 starts two child
 * coroutines in the captured scope. invoke clones the instance through create, which records the
 * scope, and then runs invokeSuspend on the clone.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Function;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import android.util.Log;

import java.io.IOException;
import java.time.format.DateTimeParseException;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ApiCall extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; only kind 1 reads it, as the scope its two children are launched in.
     */
    public Object scope;
    /**
     * 0 and 2 are the balance and payments HTTP calls; any other value takes the default branch of
     * each switch.
     */
    public final byte kind;
    /**
     * The four captured values are stored as plain Object, and each kind casts them to its own
     * types in create and invokeSuspend.
     */
    public final Object request;
    public final Object client;
    public final Function decoder;
    public final Object handler;

    public ApiCall(Object request, Object client, Function decoder, Object handler, Continuation continuation, byte kind) {
        // Arity 2 matches invoke's (scope, continuation) pair.
        super(2, continuation);
        this.kind = kind;
        this.request = request;
        this.client = client;
        this.decoder = decoder;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Every kind does the same thing: build a fresh copy bound to the scope, then start it
        // with Unit as the resumed value.
        switch (kind) {
            case 0:
                return ((ApiCall) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((ApiCall) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((ApiCall) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte kind = this.kind;
        Object handler = this.handler;
        Function decoder = this.decoder;
        Object client = this.client;
        Object request = this.request;
        switch (kind) {
            case 0: {
                RequestHolder requestHolder = (RequestHolder) request;
                RealCall realCall = (RealCall) client;
                DispatchFunction bodyDecoder = (DispatchFunction) decoder;
                InvoiceParser invoiceParser = (InvoiceParser) handler;
                ApiCall apiCall = new ApiCall(requestHolder, realCall, bodyDecoder, invoiceParser, completion, (byte) 0);
                apiCall.scope = value;
                return apiCall;
            }
            case 1: {
                ScrollHost model = (ScrollHost) request;
                StatefulView view = (StatefulView) client;
                TaggedAction action = (TaggedAction) decoder;
                MultiTaskAction taskAction = (MultiTaskAction) handler;
                ApiCall apiCall = new ApiCall(model, view, action, taskAction, completion, (byte) 1);
                apiCall.scope = value;
                return apiCall;
            }
            default: {
                RequestHolder requestHolder = (RequestHolder) request;
                RealCall realCall = (RealCall) client;
                DispatchFunction bodyDecoder = (DispatchFunction) decoder;
                JsonReader jsonReader = (JsonReader) handler;
                ApiCall apiCall = new ApiCall(requestHolder, realCall, bodyDecoder, jsonReader, completion, (byte) 2);
                apiCall.scope = value;
                return apiCall;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        ApiUnreachable unavailable = ApiUnreachable.INSTANCE;
        Function decoder = this.decoder;
        Object client = this.client;
        Object request = this.request;
        switch (kind) {
            case 0: {
                // Rethrows if the value this coroutine was resumed with is a failure.
                ResultUtils.throwOnFailure(result);
                // The base URL is read once and used only as a prefix in the log lines.
                String base = ((BaseUrl) ((RequestHolder) request).baseUrl).get();
                try {
                    // A blocking call; an IOException thrown here goes to the "no answer" branch
                    // below.
                    Request response = ((RealCall) client).execute();
                    DispatchFunction bodyDecoder = (DispatchFunction) decoder;
                    Object outcome;
                    try {
                        // The body is read fully before branching, so the success and error paths
                        // both use the same text.
                        String responseBody = response.body.string();
                        if (response.isSuccessful) {
                            outcome = new ApiSuccess(bodyDecoder.apply(responseBody));
                        } else {
                            Object parsed;
                            try {
                                // Any throwable from decoding or from the object conversion
                                // becomes a Failure2, which leaves json null for a body that is
                                // not a JSON object.
                                parsed = JsonElements.asObject((JsonElement) JsonFormat.DEFAULT.decode(responseBody, JsonElementReader.instance));
                            } catch (Throwable th) {
                                parsed = new Failure2(th);
                            }
                            JsonObject json = (JsonObject) (parsed instanceof Failure2 ? null : parsed);
                            String error;
                            // A missing or non-JSON error field falls back to the status code, so
                            // a 503 without "error" gives "http_503".
                            if (json == null || (error = InvoiceParser.optString(json, "error")) == null) {
                                error = "http_" + response.code;
                            }
                            // The text goes through Redactor before reaching either the system
                            // log or the file log.
                            String message = Redactor.redact(base + ": HTTP " + response.code + " " + error);
                            Log.w("BalanceApi", message);
                            AppLogger.log('W', "BalanceApi", message);
                            int code = response.code;
                            String detail = json != null ? InvoiceParser.optString(json, "message") : null;
                            String retryText;
                            Long retryAfter;
                            // The body's retry_after is used first. If it is absent or not a
                            // number, such as "soon", the Retry-After header is used instead. A
                            // header of "120" gives 120, and no header at all gives null.
                            if (json == null || (retryText = InvoiceParser.optString(json, "retry_after")) == null
                                    || (retryAfter = StringsKt.toLongOrNull(retryText)) == null) {
                                String header = response.headers.get("Retry-After");
                                if (header != null) {
                                    retryAfter = StringsKt.toLongOrNull(header);
                                } else {
                                    retryAfter = null;
                                }
                            }
                            outcome = new ApiError(code, error, detail, retryAfter);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    // On the normal path the response is closed explicitly before returning.
                    response.close();
                    return outcome;
                } catch (IOException ioe) {
                    // Only the exception's simple class name is logged, never its message.
                    String message = Redactor.redact(base + ": no answer (" + ioe.getClass().getSimpleName() + ")");
                    Log.w("BalanceApi", message);
                    AppLogger.log('W', "BalanceApi", message);
                    return unavailable;
                } catch (IllegalArgumentException | DateTimeParseException e) {
                    String message = Redactor.redact(base.concat(": unreadable reply"));
                    Log.w("BalanceApi", message);
                    AppLogger.log('W', "BalanceApi", message);
                    return unavailable;
                }
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ScrollHost model = (ScrollHost) request;
                StatefulView view = (StatefulView) client;
                TaggedAction action = (TaggedAction) decoder;
                // Both children are launched in the same scope without waiting on either one.
                CoroutineLauncher.launch(coroutineScope, null, null, new CoroutineTask(model, view, action, null, (byte) 11), 3);
                MultiTaskAction taskAction = (MultiTaskAction) this.handler;
                // The kind's result is whatever the second launch returns.
                return CoroutineLauncher.launch(coroutineScope, null, null, new LaunchTask(model, taskAction, null, (byte) 10), 3);
            }
            // Same flow as kind 0, but with the JsonReader helpers, the "PaymentsApi" tag, and a
            // different way of reading retry_after.
            default: {
                ResultUtils.throwOnFailure(result);
                String base = ((BaseUrl) ((RequestHolder) request).baseUrl).get();
                try {
                    Request response = ((RealCall) client).execute();
                    DispatchFunction bodyDecoder = (DispatchFunction) decoder;
                    Object outcome;
                    try {
                        String responseBody = response.body.string();
                        if (response.isSuccessful) {
                            outcome = new ApiSuccess(bodyDecoder.apply(responseBody));
                        } else {
                            Object parsed;
                            try {
                                parsed = JsonElements.asObject((JsonElement) JsonFormat.DEFAULT.decode(responseBody, JsonElementReader.instance));
                            } catch (Throwable th) {
                                parsed = new Failure2(th);
                            }
                            JsonObject json = (JsonObject) (parsed instanceof Failure2 ? null : parsed);
                            String error;
                            if (json == null || (error = JsonReader.optString(json, "error")) == null) {
                                error = "http_" + response.code;
                            }
                            String message = Redactor.redact(base + ": HTTP " + response.code + " " + error);
                            Log.w("PaymentsApi", message);
                            AppLogger.log('W', "PaymentsApi", message);
                            int code = response.code;
                            String detail = json != null ? JsonReader.optString(json, "message") : null;
                            // The body's retry_after wins; the Retry-After header is the fallback
                            Long retryAfter = null;
                            if (json != null) {
                                // retry_after is read from the raw primitive content, so both 30
                                // and "30" give 30. JsonNull, objects and arrays leave it null.
                                JsonElement element = (JsonElement) json.get("retry_after");
                                if (element != null) {
                                    JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                                    if (primitive != null) {
                                        String content = primitive instanceof JsonNull ? null : primitive.getContent();
                                        retryAfter = content != null ? StringsKt.toLongOrNull(content) : null;
                                    }
                                }
                            }
                            // The header is consulted only when the body gave no usable number.
                            if (retryAfter == null) {
                                String header = response.headers.get("Retry-After");
                                if (header != null) {
                                    retryAfter = StringsKt.toLongOrNull(header);
                                } else {
                                    retryAfter = null;
                                }
                            }
                            outcome = new ApiError(code, error, detail, retryAfter);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                    return outcome;
                } catch (IOException ioe) {
                    String message = Redactor.redact(base + ": no answer (" + ioe.getClass().getSimpleName() + ")");
                    Log.w("PaymentsApi", message);
                    AppLogger.log('W', "PaymentsApi", message);
                    return unavailable;
                } catch (IllegalArgumentException | DateTimeParseException e) {
                    String message = Redactor.redact(base.concat(": unreadable reply"));
                    Log.w("PaymentsApi", message);
                    AppLogger.log('W', "PaymentsApi", message);
                    return unavailable;
                }
            }
        }
    }
}
