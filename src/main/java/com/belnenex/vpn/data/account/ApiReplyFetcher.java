/*
 * Runs one prepared HTTP call inside a coroutine and maps the reply to a result. On a success
 * status, the body goes through the supplied converter into ApiSuccess. On an error status, the
 * body is read as an optional error object and fills an ApiError, with fallbacks for a missing
 * code and retry delay. An IOException or IllegalArgumentException gives ApiUnreachable. Every
 * failure path writes one redacted warning to both Android Log and AppLogger.
 */
package com.belnenex.vpn.data.account;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import unnamed.ApiError;
import unnamed.ApiSuccess;
import unnamed.ApiUnreachable;
import unnamed.AppLogger;
import unnamed.BaseUrl;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DispatchFunction;
import unnamed.HttpCall;
import unnamed.HttpReply;
import unnamed.JsonHolder;
import unnamed.Redactor;
import unnamed.RequestHolder;
import unnamed.ResultFailure;
import unnamed.ResultUtils;
import kotlin.text.StringsKt;
import unnamed.SuspendBlock;
import unnamed.TextPattern;
import kotlin.Unit;
/**
 * Runs the call and turns the reply into a result: Success with the converted body, ApiError when
 * the server answered with an error status, or ApiUnreachable when there was no answer or the
 * reply could not be read.
 */
public final class ApiReplyFetcher extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * The coroutine scope handed to create; it is only read back at the start of invokeSuspend.
     */
    public Object scope;
    public final RequestHolder $request;
    public final HttpCall $call;
    public final DispatchFunction $success;

    public ApiReplyFetcher(RequestHolder request, HttpCall call, DispatchFunction success, Continuation continuation) {
        super(2, continuation);
        this.$request = request;
        this.$call = call;
        this.$success = success;
    }

    /**
     * Each call builds a fresh instance through create, so separate runs never share scope or
     * state.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        return ((ApiReplyFetcher) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        HttpCall call = this.$call;
        DispatchFunction success = this.$success;
        ApiReplyFetcher apiReplyFetcher = new ApiReplyFetcher(this.$request, call, success, continuation);
        apiReplyFetcher.scope = value;
        return apiReplyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unreachable = ApiUnreachable.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure, before any network work starts.
        ResultUtils.throwOnFailure(result);
        // The request URL's label is used only as the prefix of the log lines.
        String label = ((BaseUrl) this.$request.url).label();
        try {
            HttpReply reply = this.$call.execute();
            DispatchFunction success = this.$success;
            Object outcome;
            try {
                // The body is read once, before the status check, so both branches work from the
                // same text.
                String body = reply.body.string();
                if (reply.isSuccessful) {
                    outcome = new ApiSuccess(success.convert(body));
                } else {
                    // the error body is optional; a broken one is treated as absent
                    Object parsed;
                    try {
                        parsed = (ErrorDto) JsonHolder.json.decodeFromString(body, ErrorDto.Companion.serializer());
                    } catch (Throwable t) {
                        parsed = new ResultFailure(t);
                    }
                    // A caught parse failure becomes a null errorDto, so every field below falls
                    // back to its default.
                    ErrorDto errorDto = (ErrorDto) (parsed instanceof ResultFailure ? null : parsed);
                    TextPattern pattern = Redactor.PATTERN;
                    int code = reply.code;
                    String error = errorDto != null ? errorDto.error : null;
                    String shownError = error == null ? "" : error;
                    // Redacted once, and the same line then goes to both log sinks.
                    String logLine = Redactor.redactSensitive(new StringBuilder(label).append(": HTTP ").append(code)
                            .append(" ").append(shownError).toString());
                    Log.w("AccountApi", logLine);
                    AppLogger.log('W', "AccountApi", logLine);
                    int statusCode = reply.code;
                    String errorCode = errorDto != null ? errorDto.error : null;
                    // With no error code in the body, the status stands in; for example, a 503
                    // with an empty body gives "http_503".
                    if (errorCode == null) {
                        errorCode = "http_" + statusCode;
                    }
                    String message = errorDto != null ? errorDto.message : null;
                    Long retryAfter = errorDto != null ? errorDto.retryAfter : null;
                    // A retry delay in the body wins over the header. A Retry-After header that is
                    // not a plain number parses to null, so the error then has no delay.
                    if (retryAfter == null) {
                        String header = reply.headers.get("Retry-After");
                        retryAfter = header != null ? StringsKt.toLongOrNull(header) : null;
                    }
                    outcome = new ApiError(statusCode, errorCode, message, retryAfter);
                }
            } catch (Throwable t) {
                // Closes the reply with the pending exception attached and rethrows it. Exceptions
                // other than the two caught below still reach the caller.
                CloseableKt.closeFinally(reply, t);
                throw t;
            }
            reply.close();
            return outcome;
        } catch (IOException e) {
            TextPattern pattern = Redactor.PATTERN;
            String simpleName = e.getClass().getSimpleName();
            String logLine = Redactor.redactSensitive(label + ": no answer (" + simpleName + ")");
            Log.w("AccountApi", logLine);
            ExecutorService executor = AppLogger.EXECUTOR;
            AppLogger.log('W', "AccountApi", logLine);
            return unreachable;
        } catch (IllegalArgumentException e) {
            TextPattern pattern = Redactor.PATTERN;
            String logLine = Redactor.redactSensitive(label.concat(": unreadable reply"));
            Log.w("AccountApi", logLine);
            ExecutorService executor = AppLogger.EXECUTOR;
            AppLogger.log('W', "AccountApi", logLine);
            return unreachable;
        }
    }
}
