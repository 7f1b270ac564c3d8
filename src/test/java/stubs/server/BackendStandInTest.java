package stubs.server;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;

/** The account job's path reaches the stand-in at https://accounts.example/ over TLS through the proxy. */
public class BackendStandInTest {
    private final BackendStandIn standIn;
    private final OkHttpClient client;

    public BackendStandInTest() throws Exception {
        standIn = BackendStandIn.start().pointAppHere();
        client = new OkHttpClient();
    }

    @After
    public void stop() throws Exception {
        standIn.stop();
    }

    @Test
    public void registerVerifyLoginAndReadTheAccount() throws Exception {
        String device = ",\"device_id\":\"d1\",\"device_name\":\"Pixel\"}";
        assertEquals(201, call("v1/auth/register", "{\"email\":\"ann@mail.example\",\"password\":\"long-secret\"" + device, null).get("status"));
        String code = standIn.backend.lastCode("ann@mail.example");
        assertEquals(200, call("v1/auth/verify", "{\"email\":\"ann@mail.example\",\"code\":\"" + code + "\"" + device, null).get("status"));

        Map<?, ?> login = call("v1/auth/login", "{\"email\":\"ann@mail.example\",\"password\":\"long-secret\"" + device, null);
        String token = (String) ((Map<?, ?>) login.get("session")).get("token");
        Map<?, ?> me = call("v1/me", null, token);
        assertEquals("ann@mail.example", me.get("email"));
        assertEquals(false, ((Map<?, ?>) me.get("access")).get("vpn"));

        Map<?, ?> refused = call("v1/auth/login", "{\"email\":\"ann@mail.example\",\"password\":\"wrong-secret\"" + device, null);
        assertEquals(401, refused.get("status"));
        assertEquals("invalid_credentials", refused.get("error"));
    }

    /** The reply's JSON object with its HTTP status added under "status". */
    @SuppressWarnings("unchecked")
    private Map<Object, Object> call(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url("https://accounts.example/" + path);
        if (json != null) request.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = client.newCall(request.build()).execute()) {
            Map<Object, Object> reply = (Map<Object, Object>) Json.parse(response.body().string());
            reply.put("status", response.code());
            return reply;
        }
    }
}
