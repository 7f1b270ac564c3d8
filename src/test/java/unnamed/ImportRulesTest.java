package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static unnamed.SubscriptionImportTest.PRIVATE_KEY;
import static unnamed.SubscriptionImportTest.PUBLIC_KEY;
import static unnamed.SubscriptionImportTest.describe;

import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The rules link-list imports rest on: skipped links and their reasons, user-info headers and directives, wireguard:// links. */
public class ImportRulesTest {
    final SubscriptionParser parser = new SubscriptionParser(AmneziaConfigTest.CLOCK, new IdProvider());

    /**
     * Casts to SuccessResult, so a parse error fails the test with a ClassCastException.
     */
    ParsedConfig parsed(String body, Map headers, String title) {
        return ((SuccessResult) parser.parse(body, headers, title)).content;
    }

    @Test
    public void invalidLinksAreSkippedWithTheirReason() {
        ParsedConfig config = parsed(String.join("\n",
                "trojan://secret@tr.example.net:8443#Trojan",
                "vless://b831381d@nl.example.net#no-port",
                "",
                "foo://user@host:1",
                "vmess://not-base64!",
                "ss://nothing-here",
                "happ://routing/onadd/xyz",
                "just some text"), Map.of(), null);
        assertEquals(List.of("TROJAN tr.example.net:8443 Trojan"), describe(config));
        assertEquals(List.of(
                "line 2: skipped (vless link is missing host or port)",
                "line 4: skipped (unrecognised scheme \"foo\")",
                "line 5: skipped (malformed vmess:// link (not base64 JSON))",
                "line 6: skipped (malformed shadowsocks link)",
                "line 7: happ://routing directive ignored (Xray-specific routing, not applicable here)",
                "line 8: skipped (not a recognisable link)"), config.notes);

        // When no link survives, the parse fails and its message repeats the notes; here the vless
        // link has no port.
        assertEquals(new ErrorResult(new ParseError("no usable server links (line 1: skipped (vless link is missing host or port))")),
                parser.parse("vless://id@host.example.net", Map.of(), null));
        assertEquals(new ErrorResult(EncryptedHappError.INSTANCE), parser.parse("happ://crypt3/abcdef", Map.of(), null));
        // Worked count: two of the three lines are non-empty, and 5 plus 7 visible characters plus
        // the two newlines give 14 characters.
        assertEquals(new ErrorResult(new UnrecognisedContent("2 non-empty line(s), 14 characters, no [Interface] section and no recognised share link")),
                parser.parse("hello\n\nworld!!", Map.of(), null));
    }

    @Test
    public void aVmessLinkWithAFragmentIsImported() {
        String link = "vmess://" + SubscriptionImportTest.base64("{\"ps\":\"VMess DE\",\"add\":\"de.example.net\",\"port\":443,\"id\":\"b831381d-6324-4d53-ad4f-8cda48b30811\"}");
        // The #VMess%20DE fragment is percent-decoded into the name.
        assertEquals(List.of("VMESS de.example.net:443 VMess DE"), describe(parsed(link + "#VMess%20DE", Map.of(), null)));
    }

    @Test
    public void userInfoHeadersAndDirectives() {
        String link = "trojan://secret@tr.example.net:8443#Trojan";
        // upload=abc is not a number and expire=0 is dropped, so both end as null; download and
        // total are kept.
        LinkProfile fromHeaders = parsed(link, Map.of("Subscription-Userinfo", "upload=abc; download=5; total=100; expire=0",
                "profile-title", "Header title", "support-url", "https://support.example.net"), null).profile;
        assertEquals(new SubscriptionUserInfo(null, 5L, 100L, null), fromHeaders.userInfo);
        assertEquals("Header title", fromHeaders.title);

        // Directives in the body win over headers, giving the directive title and an interval of 6
        // over 24; the lower-case userinfo header name is read as well.
        ParsedConfig withDirectives = parsed("#profile-title: Directive title\n#profile-update-interval: 6\n" + link,
                Map.of("profile-title", "Header title", "subscription-userinfo", "total=7", "profile-update-interval", "24"), null);
        assertEquals("Directive title", withDirectives.profile.title);
        assertEquals(new SubscriptionUserInfo(null, null, 7L, null), withDirectives.profile.userInfo);
        assertEquals(Integer.valueOf(6), withDirectives.updateInterval);
        assertEquals(List.of(), withDirectives.notes);

        // A userinfo header of none leaves no userInfo at all.
        assertNull(parsed(link, Map.of("subscription-userinfo", "none"), null).profile.userInfo);
    }

    @Test
    public void wireGuardLinks() {
        // The keys are percent-encoded because +, / and = are reserved in a URL; the host is a
        // bracketed IPv6 address, and the second link has no private key before @.
        ParsedConfig links = parsed("wireguard://" + PRIVATE_KEY.replace("+", "%2B").replace("/", "%2F").replace("=", "%3D")
                + "@[2001:db8::5]:51820?publickey=" + PUBLIC_KEY.replace("+", "%2B").replace("/", "%2F").replace("=", "%3D")
                + "&address=10.9.0.2/32&mtu=1380&reserved=1,2,3#WG%20link\nwireguard://@h.example.net:51820?publickey=x", Map.of(), null);
        assertEquals(List.of("WIREGUARD [2001:db8::5]:51820 WG link"), describe(links));
        ConnectRequest request = ((ConfigEntry) links.entries.get(0)).request;
        // With no allowed-IPs parameter both full ranges are used, and reserved shows up only as
        // the name of an extra.
        assertEquals(List.of("0.0.0.0/0", "::/0"), request.allowedIps);
        assertEquals(Integer.valueOf(1380), request.mtu);
        assertEquals(java.util.Set.of("reserved"), request.extras);
        assertEquals(List.of("line 2: skipped (wireguard:// link is missing the private key, host or port)"), links.notes);
    }
}
