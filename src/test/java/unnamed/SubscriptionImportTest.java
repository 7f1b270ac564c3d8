package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Importing share links, base64 lists and WireGuard/AmneziaWG configs through SubscriptionParser. */
public class SubscriptionImportTest {
    static final String PRIVATE_KEY = AmneziaConfigTest.PRIVATE_KEY;
    static final String PUBLIC_KEY = AmneziaConfigTest.PUBLIC_KEY;
    static final String LINKS = String.join("\n",
            "vless://b831381d-6324-4d53-ad4f-8cda48b30811@nl.example.net:443?security=reality&sni=www.example.com#NL%20Reality",
            "vmess://" + base64("{\"v\":\"2\",\"ps\":\"VMess DE\",\"add\":\"de.example.net\",\"port\":443,\"id\":\"b831381d-6324-4d53-ad4f-8cda48b30811\"}"),
            "trojan://secret@tr.example.net:8443#Trojan",
            "ss://" + base64("chacha20-ietf-poly1305:secret") + "@ss.example.net:8388#SS",
            "hy2://auth@hy.example.net:443?sni=hy.example.net#Hy2",
            "tuic://b831381d:secret@tuic.example.net:443#TUIC",
            "anytls://secret@any.example.net:443#AnyTLS",
            "socks5://user:pw@[2001:db8::1]:1080#Socks");

    final SubscriptionParser parser = new SubscriptionParser(AmneziaConfigTest.CLOCK, new IdProvider());

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    ParsedConfig parsed(String body, Map headers, String title) {
        return ((SuccessResult) parser.parse(body, headers, title)).content;
    }

    static List<String> describe(ParsedConfig config) {
        List<String> out = new ArrayList<>();
        for (Object entry : config.entries) {
            ConnectRequest request = ((ConfigEntry) entry).request;
            out.add(request.protocol + " " + request.host + ":" + request.port + " " + request.name);
        }
        return out;
    }

    @Test
    public void importsLinkListsBase64ListsAndConfigs() {
        Map<String, String> headers = Map.of("Profile-Title", "base64:" + base64("Моя подписка"),
                "subscription-userinfo", "upload=1; download=2; total=10; expire=1767225600", "profile-update-interval", "12");
        SuccessResult result = (SuccessResult) parser.parse(LINKS, headers, null);
        List<String> expected = List.of("VLESS nl.example.net:443 NL Reality", "VMESS de.example.net:443 VMess DE",
                "TROJAN tr.example.net:8443 Trojan", "SHADOWSOCKS ss.example.net:8388 SS", "HYSTERIA2 hy.example.net:443 Hy2",
                "TUIC tuic.example.net:443 TUIC", "ANYTLS any.example.net:443 AnyTLS", "SOCKS [2001:db8::1]:1080 Socks");
        assertEquals(LinkKind.HAPP, result.format);
        assertEquals(expected, describe(result.content));
        ConfigEntry vless = (ConfigEntry) result.content.entries.get(0);
        assertEquals(LINKS.lines().findFirst().get(), new String(vless.secret.chars));
        assertEquals(AmneziaConfigTest.CLOCK.instant(), vless.request.createdAt);
        assertEquals("Моя подписка", result.content.profile.title);
        assertEquals(new SubscriptionUserInfo(1L, 2L, 10L, Instant.ofEpochSecond(1767225600)), result.content.profile.userInfo);
        assertEquals(Integer.valueOf(12), result.content.updateInterval);

        ParsedConfig fromBase64 = parsed(base64(LINKS), Map.of(), null);
        assertEquals(expected, describe(fromBase64));
        assertEquals(vless.request.stableKey, ((ConfigEntry) fromBase64.entries.get(0)).request.stableKey);

        SuccessResult conf = (SuccessResult) parser.parse(AmneziaConfigTest.config("", AmneziaConfigTest.peer("vpn.example.net:51820", "PersistentKeepalive = 25\n")), Map.of(), "Office");
        assertEquals(LinkKind.AMNEZIA_WG, conf.format);
        assertEquals(List.of("AMNEZIA_WG vpn.example.net:51820 Office"), describe(conf.content));
        ConfigEntry awg = (ConfigEntry) conf.content.entries.get(0);
        assertEquals(List.of("10.8.0.2/32"), awg.request.addresses);
        assertEquals(Integer.valueOf(25), awg.request.keepalive);
        assertEquals("1.0", awg.request.obfuscation.version);
        assertTrue(awg.request.obfuscation.junkPackets && awg.request.obfuscation.customHeaders);
        assertFalse(awg.request.obfuscation.signaturePackets);
        String secret = new String(awg.secret.chars);
        assertTrue(secret, secret.startsWith("[Interface]\nPrivateKey = " + PRIVATE_KEY) && secret.contains("[Peer]\nPublicKey = " + PUBLIC_KEY));

        ParsedConfig wireGuard = parsed("[Interface]\nPrivateKey = " + PRIVATE_KEY + "\nAddress = 10.8.0.2/32\n" + AmneziaConfigTest.peer("wg.example.net:51820", ""), Map.of(), "Home");
        assertEquals(List.of("WIREGUARD wg.example.net:51820 Home"), describe(wireGuard));
        assertNull(((ConfigEntry) wireGuard.entries.get(0)).request.obfuscation);
    }
}
