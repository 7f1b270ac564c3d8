/*
 * Holds the two regular expressions the DNS setting check matches entries against: one for dotted
 * IPv4 and one for textual IPv6.
 */
package unnamed;

import kotlin.text.Regex;

/**
 * The DNS server entries the connection settings accept: an IPv4 address or an IPv6 address,
 * matched whole.
 */
public final class DnsAddressPatterns {
    public static final Logger logger = new Logger((byte) 0);
    public static final Regex ipv4 = new Regex(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    /**
     * The branches cover all eight groups and each placement of ::, including a bare ::.
     */
    public static final Regex ipv6 = new Regex(
            "(([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}"
                    + "|([0-9a-fA-F]{1,4}:){1,7}:"
                    + "|([0-9a-fA-F]{1,4}:){1,6}:[0-9a-fA-F]{1,4}"
                    + "|([0-9a-fA-F]{1,4}:){1,5}(:[0-9a-fA-F]{1,4}){1,2}"
                    + "|([0-9a-fA-F]{1,4}:){1,4}(:[0-9a-fA-F]{1,4}){1,3}"
                    + "|([0-9a-fA-F]{1,4}:){1,3}(:[0-9a-fA-F]{1,4}){1,4}"
                    + "|([0-9a-fA-F]{1,4}:){1,2}(:[0-9a-fA-F]{1,4}){1,5}"
                    + "|[0-9a-fA-F]{1,4}:(:[0-9a-fA-F]{1,4}){1,6}"
                    + "|:((:[0-9a-fA-F]{1,4}){1,7}|:))");

    private DnsAddressPatterns() {
    }
}
