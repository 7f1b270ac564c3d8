/*
 * Builds AmneziaWG/WireGuard config texts from fixed pieces and runs them through
 * ConfigParser.parseConfig with a fixed clock and a counting id supplier. A peer with any invalid
 * value is skipped with a note, and a config with no usable peer fails with a message. For a
 * success, the notes, entries and kept secret text are compared in full.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The rules an AmneziaWG/WireGuard config import rests on: parameter validation per peer, endpoints, keys. */
public class AmneziaConfigTest {
    static final String PRIVATE_KEY = "AQBPDPPGJosQGbeWIF8RUIWUAkTEOslSROadLV6rVfP=";
    static final String PUBLIC_KEY = "ISIjJCUmJygpKissLS4vMDEyMzQ1Njc4OTo7PD0+P0A=";
    /**
     * A fixed clock keeps parse results the same on every run.
     */
    static final Clock CLOCK = Clock.fixed(Instant.parse("2026-01-02T03:04:05Z"), ZoneOffset.UTC);

    /**
     * Added interface lines come after the defaults, and the tests rely on a later key overriding
     * an earlier one: Jmin = 90 replaces 40, and Jmax = 1400 replaces 70.
     */
    static String config(String interfaceLines, String peers) {
        return "[Interface]\nPrivateKey = " + PRIVATE_KEY + "\nAddress = 10.8.0.2/32\nDNS = 10.8.0.1\nMTU = 1280\n"
                + "Jc = 4\nJmin = 40\nJmax = 70\nH1 = 1\n" + interfaceLines + peers;
    }

    static String peer(String endpoint, String lines) {
        return "\n[Peer]\nPublicKey = " + PUBLIC_KEY + "\nEndpoint = " + endpoint + "\nAllowedIPs = 0.0.0.0/0, ::/0\n" + lines;
    }

    static ParseOutcome parse(String text, String name) {
        // A one-element array lets the lambda count; ids run id-1, id-2 and so on, starting again
        // for each parse.
        int[] count = {0};
        return ConfigParser.parseConfig(text, name, CLOCK, () -> "id-" + ++count[0]);
    }

    /**
     * One line per entry: id, protocol, host:port and name.
     */
    static List<String> describe(ParsedConfig config) {
        List<String> out = new ArrayList<>();
        for (Object entry : config.entries) {
            ConnectRequest request = ((ConfigEntry) entry).request;
            out.add(request.id + " " + request.protocol + " " + request.host + ":" + request.port + " " + request.name);
        }
        return out;
    }

    static String failure(ParseOutcome outcome) {
        return ((FailureOutcome) outcome).error.message;
    }

    @Test
    public void amneziaParametersAreValidated() {
        // Jmin 90 now exceeds Jmax 70, S1's range runs backwards, I2 holds an unknown tag and the
        // key is rejected, so the only peer is skipped and the parse fails.
        assertEquals("no usable peer (peer 1: skipped (invalid Jmin/Jmax, S1, I2, HeaderProtectionKey))",
                failure(parse(config("Jmin = 90\nS1 = 20-10\nI2 = <b 0xab><x>\nHeaderProtectionKey = bm90IDMyIGJ5dGVz\n",
                        peer("a.example.net:51820", "")), null)));
        // A negative S2, a non-boolean RandomTrailers and ProtocolVersion 2 all fail.
        assertEquals("no usable peer (peer 1: skipped (invalid S2, RandomTrailers, ProtocolVersion))",
                failure(parse(config("S2 = -5\nRandomTrailers = maybe\n", peer("a.example.net:51820", "ProtocolVersion = 2\n")), null)));

        // Peer 1 is skipped for ProtocolVersion 2, so peer 2 gives the only entry, id-1, named
        // "Home #2" after its peer number.
        ParsedConfig config = ((SuccessOutcome) parse(config("S3 = 5-10\nI1 = <b 0x0a0b> <r 16>,<c><t>\nJmax = 1400\nDisableCookies = ON\n",
                peer("a.example.net:51820", "ProtocolVersion = 2\n") + peer("b.example.net:51820", "ProtocolVersion = 1\n")), "Home")).config;
        assertEquals(List.of("id-1 AMNEZIA_WG b.example.net:51820 Home #2"), describe(config));
        // Peer 2 is kept with a warning because Jmax 1400 is not below MTU 1280.
        assertEquals(List.of("peer 1: skipped (invalid ProtocolVersion)",
                "peer 2: Jmax is at least the MTU — junk packets may be fragmented, which looks suspicious to DPI, per amneziawg-go's README"),
                config.notes);
        ObfuscationFlags flags = ((ConfigEntry) config.entries.get(0)).request.obfuscation;
        // No HeaderProtectionKey is set, so only headerProtection is off; DisableCookies = ON sets
        // cookiesDisabled.
        assertEquals("3.1", flags.version);
        assertEquals(List.of(true, true, true, true, false, true), List.of(flags.junkPackets, flags.messagePadding, flags.customHeaders,
                flags.signaturePackets, flags.headerProtection, flags.cookiesDisabled));
    }

    @Test
    public void endpointsKeysAndSections() {
        // Only the bracketed IPv6 endpoint with a port is valid; a non-numeric port, a missing
        // port, a short preshared key and a /33 IPv4 prefix each get their peer skipped.
        String text = config("", peer("[fd00::1]:51820", "PersistentKeepalive = 25\n") + peer("host.example.net:port", "")
                + peer("[fd00::1]", "") + peer("v4.example.net:51821", "PresharedKey = short\n")
                + "\n[Peer]\nPublicKey = " + PUBLIC_KEY + "\nEndpoint = v6.example.net:51822\nAllowedIPs = 10.0.0.0/33\n"
                + "\n[Extra]\nFoo = bar\nnot a line\n");
        // An empty name gives an empty entry name, hence the trailing space.
        ParsedConfig config = ((SuccessOutcome) parse(text, "")).config;
        assertEquals(List.of("id-1 AMNEZIA_WG fd00::1:51820 "), describe(config));
        assertEquals(List.of("line 38: section [Extra] ignored", "line 39: outside [Interface] and [Peer], ignored",
                "line 40: not a key = value line, ignored", "peer 2: skipped (invalid Endpoint)", "peer 3: skipped (invalid Endpoint)",
                "peer 4: skipped (invalid PresharedKey)", "peer 5: skipped (invalid AllowedIPs)"), config.notes);
        ConfigEntry entry = (ConfigEntry) config.entries.get(0);
        // Keepalive comes from the kept peer and DNS from the interface section.
        assertEquals(Integer.valueOf(25), entry.request.keepalive);
        assertEquals(List.of("10.8.0.1"), entry.request.dnsServers);
        // The kept text holds the accepted peer with its bracketed endpoint and leaves out skipped
        // peers.
        String secret = new String(entry.secret.chars);
        assertTrue(secret, secret.contains("[Peer]\nPublicKey = " + PUBLIC_KEY + "\nEndpoint = [fd00::1]:51820\n") && !secret.contains("v4.example.net"));

        // A text with peers but no interface fails, and so does one with an interface but no
        // peers.
        assertEquals("missing [Interface] section", failure(parse(peer("a.example.net:1", ""), null)));
        assertEquals("missing [Peer] section", failure(parse(config("", ""), null)));
    }
}
