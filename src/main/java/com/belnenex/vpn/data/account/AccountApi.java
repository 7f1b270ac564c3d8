/*
 * Builds and sends HTTP requests to the account server. newRequest resolves a path against baseUrl
 * and sets the Accept header. When a token is given, it also adds a bearer Authorization header.
 * postEvent and postJson attach a JSON POST body and pass the request to send, which pairs it with
 * a reply converter in a SuspendTask run under the caller's continuation. The static helpers
 * buildLoginBody and parseSignedIn write the login JSON and read the login reply into a SignedIn.
 */
package com.belnenex.vpn.data.account;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;

import unnamed.AccountApiCompanion;
import unnamed.Api;
import unnamed.ApiRequest;
import unnamed.BaseUrl;
import unnamed.Checks;
import unnamed.ContentType;
import unnamed.ContentTypes;
import kotlin.coroutines.Continuation;
import unnamed.DeviceInfo;
import unnamed.DispatchFunction;
import unnamed.HttpClient;
import unnamed.JsonBodyBuilder;
import unnamed.JsonHolder;
import unnamed.JsonMaps;
import unnamed.KotlinExtensions;
import unnamed.RequestBodies;
import unnamed.RequestBodyFactory;
import unnamed.RequestHolder;
import unnamed.ResponseReader;
import unnamed.SignedIn;
import unnamed.SuspendTask;
import unnamed.TextPattern;

/** Client for the account server: builds the JSON requests, with the bearer token where given, and sends them. */
public final class AccountApi implements Api {
    public static final AccountApiCompanion Companion = new AccountApiCompanion();
    /**
     * Content type for every POST body built in this class; it is set once, in the static block.
     */
    public static final ContentType JSON_MEDIA_TYPE;

    public final HttpClient client;
    public final BaseUrl baseUrl;

    static {
        TextPattern pattern = ContentType.PATTERN;
        JSON_MEDIA_TYPE = ContentTypes.parse("application/json; charset=utf-8");
    }

    public AccountApi(HttpClient client, BaseUrl baseUrl) {
        this.client = client;
        this.baseUrl = baseUrl;
    }

    /**
     * Puts the two credentials and the two device fields under snake_case keys and returns the
     * JSON text, for use as a body for postJson.
     */
    public static String buildLoginBody(String email, String password, DeviceInfo deviceInfo) {
        JsonBodyBuilder builder = new JsonBodyBuilder();
        KotlinExtensions.put(builder, "email", email);
        KotlinExtensions.put(builder, "password", password);
        KotlinExtensions.put(builder, "device_id", deviceInfo.deviceId);
        KotlinExtensions.put(builder, "device_name", deviceInfo.deviceName);
        return builder.build().toString();
    }

    /**
     * SignedInDto requires both session and account, so a reply missing either fails while
     * decoding. A session with an absent or null token reaches the fail call instead.
     */
    public static SignedIn parseSignedIn(String body) {
        SignedInDto signedInDto = (SignedInDto) JsonHolder.json.decodeFromString(body, SignedInDto.Companion.serializer());
        SessionDto sessionDto = signedInDto.session;
        String token = sessionDto.token;
        if (token != null) {
            // The account is mapped with the session's expiresAt, which may be null when the reply
            // left it out.
            return new SignedIn(token, JsonHolder.toAccount(signedInDto.account, sessionDto.expiresAt));
        }
        Checks.fail("no token in the reply");
        return null;
    }

    /**
     * Every request in this class funnels through here, and the converter decides what a
     * successful body becomes.
     */
    public final Object send(RequestHolder requestHolder, DispatchFunction converter, Continuation continuation) {
        return KotlinExtensions.withScope(new SuspendTask(this, requestHolder, converter, null, (byte) 0), continuation);
    }

    /**
     * Authenticated POST to v1/events whose body is a one-key object, event mapped to the given
     * string.
     */
    public final Object postEvent(String token, String event, Continuation continuation) {
        ApiRequest apiRequest = newRequest("v1/events", token);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        JsonMaps.putJsonElement(event, linkedHashMap, "event");
        String body = new JsonObject(linkedHashMap).toString();
        int flags = RequestBodies.FLAGS;
        apiRequest.method("POST", RequestBodyFactory.create(body, JSON_MEDIA_TYPE));
        return send(new RequestHolder(apiRequest), new ResponseReader((byte) 10), continuation);
    }

    /**
     * Sends the caller's body text as it is, with no Authorization header.
     */
    public final Object postJson(String path, String body, DispatchFunction converter, Continuation continuation) {
        ApiRequest apiRequest = newRequest(path, null);
        int flags = RequestBodies.FLAGS;
        apiRequest.method("POST", RequestBodyFactory.create(body, JSON_MEDIA_TYPE));
        return send(new RequestHolder(apiRequest), converter, continuation);
    }

    /**
     * Callers must add the method and body themselves; this only sets the URL and headers.
     */
    public final ApiRequest newRequest(String path, String token) {
        ApiRequest apiRequest = new ApiRequest((byte) 4);
        BaseUrl url = baseUrl.resolve(path);
        // A null from resolve means the path cannot form a URL, so this fails at once with the
        // path in the message instead of sending a request with no URL.
        if (url == null) {
            throw new IllegalStateException("bad API path ".concat(path).toString());
        }
        apiRequest.url = url;
        apiRequest.addHeader("Accept", "application/json");
        if (token != null) {
            apiRequest.addHeader("Authorization", "Bearer ".concat(token));
        }
        return apiRequest;
    }
}
