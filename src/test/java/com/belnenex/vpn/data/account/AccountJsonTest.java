/*
 * Checks that the account API's reply types decode and encode through their generated
 * kotlinx.serialization serializers, reached from Java through Companion.serializer() or
 * $serializer.INSTANCE. The decode and encode helpers take a raw KSerializer, so one helper serves
 * every type and callers cast the result. With Json.Default, keys the type does not know fail to
 * decode, and properties equal to their defaults are left out when encoding. That is why kind, an
 * empty status, empty subscriptions and a zero upload are absent from the encoded text. The tests
 * cover a full account round trip, defaults and required keys, the sign-in and promo replies,
 * small replies, and the navigation route objects.
 */
package com.belnenex.vpn.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnenex.vpn.ui.navigation.HomeRoute;
import com.belnenex.vpn.ui.navigation.SettingsRoute;
import com.belnenex.vpn.ui.navigation.VpnGraph;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The account API's replies decode and encode through their own serializers. */
public class AccountJsonTest {
    /**
     * Json.Default is strict: it does not ignore unknown keys and does not encode defaults, so
     * every key in these strings must be declared on its type.
     */
    private static final Json JSON = Json.Default;

    private static Object decode(KSerializer serializer, String text) {
        return JSON.decodeFromString(serializer, text);
    }

    private static String encode(KSerializer serializer, Object value) {
        return JSON.encodeToString(serializer, value);
    }

    /**
     * The string leaves out kind so that its default shows, and its nested objects exercise each
     * nested reply's serializer.
     */
    private static final String ACCOUNT = "{\"account_id\":\"a1\",\"email\":\"u@example.org\",\"email_verified\":true,"
            + "\"status\":\"active\",\"paid_until\":1700000000,\"access\":{\"vpn\":true,\"reason\":\"paid\"},"
            + "\"device\":{\"name\":\"phone\",\"since\":5},\"session\":{\"token\":\"t\",\"expires_at\":9,\"offline_grace_hours\":48},"
            + "\"subscriptions\":{\"awg\":\"https://sub/awg\",\"proxy\":\"https://sub/proxy\"},"
            + "\"awg_nodes\":[{\"node_id\":\"n1\",\"name\":\"Node\",\"url\":\"awg://n1\",\"ready\":true}],"
            + "\"traffic\":{\"upload\":10,\"download\":20},\"promo_available\":true,\"support_url\":\"https://help\"}";

    @Test
    public void accountDecodesWithNestedRepliesAndEncodesBack() {
        // The snake_case keys land in camelCase fields. paid_until and since decode to boxed
        // Longs, hence Long.valueOf in the assertions, while traffic.download is a primitive long.
        AccountDto account = (AccountDto) decode(AccountDto.Companion.serializer(), ACCOUNT);
        assertEquals("a1", account.accountId);
        assertTrue(account.emailVerified);
        // kind is missing from the input, so it takes its default, "email".
        assertEquals("email", account.kind);
        assertEquals(Long.valueOf(1700000000L), account.paidUntil);
        assertTrue(account.access.vpn);
        assertEquals("paid", account.access.reason);
        assertEquals(Long.valueOf(5L), account.device.since);
        assertEquals("t", account.session.token);
        assertEquals(Long.valueOf(48L), account.session.offlineGraceHours);
        assertEquals("https://sub/proxy", account.subscriptions.get("proxy"));
        assertEquals("awg://n1", ((AwgNodeDto) account.awgNodes.get(0)).url);
        // ready is a nullable Boolean, so it is compared with Boolean.TRUE.
        assertEquals(Boolean.TRUE, ((AwgNodeDto) account.awgNodes.get(0)).ready);
        assertEquals(20L, account.traffic.download);
        assertTrue(account.promoAvailable);

        // For a class without type parameters, $serializer.INSTANCE is the serializer that
        // Companion.serializer() returns, so either way of reaching it gives the same output.
        String text = encode(AccountDto.$serializer.INSTANCE, account);
        assertFalse("kind at its default is left out", text.contains("\"kind\""));
        AccountDto again = (AccountDto) decode(AccountDto.$serializer.INSTANCE, text);
        assertEquals(account.subscriptions, again.subscriptions);
        assertEquals("n1", ((AwgNodeDto) again.awgNodes.get(0)).nodeId);
        assertEquals(10L, again.traffic.upload);
        assertEquals("https://help", again.supportUrl);
    }

    @Test
    public void accountDefaultsAndRequiredKeys() {
        // Only account_id and email are given; every other field takes the default checked below.
        AccountDto account = (AccountDto) decode(AccountDto.Companion.serializer(), "{\"account_id\":\"a\",\"email\":\"e\"}");
        assertEquals("", account.status);
        assertFalse(account.access.vpn);
        assertNull(account.access.reason);
        assertTrue(((Map) account.subscriptions).isEmpty());
        assertNull(account.awgNodes);
        assertNull(account.session);
        // The empty status and the empty subscriptions map equal their defaults, so encoding drops
        // them, and decoding the result restores status as "".
        String text = encode(AccountDto.Companion.serializer(), account);
        assertFalse("empty status and subscriptions are left out", text.contains("status") || text.contains("subscriptions"));
        assertEquals("", ((AccountDto) decode(AccountDto.Companion.serializer(), text)).status);

        // A missing required key, here email, fails with a SerializationException rather than
        // taking a default.
        assertThrows(SerializationException.class, () -> decode(AccountDto.Companion.serializer(), "{\"account_id\":\"a\"}"));
        // A node with only node_id and name lacks a required key, so decoding it fails.
        assertThrows(SerializationException.class,
                () -> decode(AwgNodeDto.Companion.serializer(), "{\"node_id\":\"n\",\"name\":\"x\"}"));
    }

    @Test
    public void signInAndPromoReplies() {
        // The session has no offline_grace_hours, so that field decodes to null. The same session
        // string is reused in the sign-in and promo replies.
        String session = "{\"token\":\"tok\",\"expires_at\":100}";
        // An explicit "promo" kind replaces the "email" default.
        String account = "{\"account_id\":\"a\",\"email\":\"e\",\"kind\":\"promo\"}";
        SignedInDto signedIn = (SignedInDto) decode(SignedInDto.Companion.serializer(),
                "{\"session\":" + session + ",\"account\":" + account + "}");
        assertEquals("tok", signedIn.session.token);
        assertNull(signedIn.session.offlineGraceHours);
        assertEquals("promo", signedIn.account.kind);
        SignedInDto again = (SignedInDto) decode(SignedInDto.Companion.serializer(), encode(SignedInDto.Companion.serializer(), signedIn));
        assertEquals(Long.valueOf(100L), again.session.expiresAt);
        // A sign-in reply without its account fails to decode.
        assertThrows(SerializationException.class, () -> decode(SignedInDto.Companion.serializer(), "{\"session\":" + session + "}"));

        PromoIssuedDto promo = (PromoIssuedDto) decode(PromoIssuedDto.Companion.serializer(),
                "{\"credentials\":{\"login\":\"l\",\"password\":\"p\"},\"session\":" + session + ",\"account\":" + account + "}");
        assertEquals("a", promo.account.accountId);
        assertEquals("tok", promo.session.token);
        PromoIssuedDto promoAgain = (PromoIssuedDto) decode(PromoIssuedDto.Companion.serializer(), encode(PromoIssuedDto.Companion.serializer(), promo));
        assertEquals("e", promoAgain.account.email);
        // A promo reply without credentials fails, so credentials are required alongside session
        // and account.
        assertThrows(SerializationException.class, () -> decode(PromoIssuedDto.Companion.serializer(), "{\"session\":" + session + ",\"account\":" + account + "}"));
    }

    @Test
    public void smallRepliesKeepTheirDefaults() {
        // An empty object decodes, and paidUntil is left null.
        assertNull(((PaidUntilDto) decode(PaidUntilDto.Companion.serializer(), "{}")).paidUntil);
        assertEquals(Long.valueOf(7L), ((PaidUntilDto) decode(PaidUntilDto.Companion.serializer(), "{\"paid_until\":7}")).paidUntil);

        ErrorDto error = (ErrorDto) decode(ErrorDto.Companion.serializer(), "{\"error\":\"rate_limited\",\"retry_after\":30}");
        assertEquals("rate_limited", error.error);
        assertNull(error.message);
        assertEquals(Long.valueOf(30L), error.retryAfter);
        // message is null by default and is dropped, so the encoded text equals the input, with
        // keys in declaration order.
        assertEquals("{\"error\":\"rate_limited\",\"retry_after\":30}", encode(ErrorDto.Companion.serializer(), error));

        CapabilitiesDto capabilities = (CapabilitiesDto) decode(CapabilitiesDto.Companion.serializer(),
                "{\"password_reset\":true,\"support_url\":\"https://help\"}");
        // email_registration is absent from the input and defaults to false.
        assertFalse(capabilities.emailRegistration);
        assertTrue(capabilities.passwordReset);
        assertEquals("https://help", capabilities.supportUrl);
        CapabilitiesDto capabilitiesAgain = (CapabilitiesDto) decode(CapabilitiesDto.Companion.serializer(),
                encode(CapabilitiesDto.Companion.serializer(), capabilities));
        assertTrue(capabilitiesAgain.passwordReset);
        assertEquals("https://help", capabilitiesAgain.supportUrl);

        TrafficDto traffic = (TrafficDto) decode(TrafficDto.Companion.serializer(), "{\"download\":3}");
        assertEquals(0L, traffic.upload);
        assertEquals(3L, traffic.download);
        // upload stays at its default of 0 and is left out, so only download is written.
        assertEquals("{\"download\":3}", encode(TrafficDto.Companion.serializer(), traffic));
    }

    @Test
    public void routesHaveObjectSerializers() {
        // Object routes encode as an empty JSON object, and decoding one returns the same
        // singleton.
        assertEquals("{}", encode(HomeRoute.INSTANCE.serializer(), HomeRoute.INSTANCE));
        assertSame(SettingsRoute.INSTANCE, decode(SettingsRoute.INSTANCE.serializer(), "{}"));
        // Without a @SerialName, the serial name is the class's fully qualified name.
        assertEquals("com.belnenex.vpn.ui.navigation.VpnGraph", VpnGraph.INSTANCE.serializer().getDescriptor().getSerialName());
    }
}
