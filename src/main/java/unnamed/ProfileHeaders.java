/*
 * Turns subscription headers into a LinkProfile plus a refresh interval in hours. fromHeaders
 * looks up each name through value, which scans the entries and compares names ignoring case. text
 * strips and decodes a "base64:" prefix. userInfo splits the traffic field into numbers. Blank
 * values count as absent.
 */
package unnamed;

import java.time.Instant;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;

/** A subscription's details and update interval (hours), read from its response headers or directive lines. */
public final class ProfileHeaders {
    public final LinkProfile profile;
    public final Integer updateInterval;

    public ProfileHeaders(LinkProfile profile, Integer updateInterval) {
        this.profile = profile;
        this.updateInterval = updateInterval;
    }

    /**
     * Reads profile-title, subscription-userinfo, support-url, profile-web-page-url, announce and
     * profile-update-interval; names match ignoring case. A title or announcement written as
     * "base64:..." is decoded. Values that don't parse are left null.
     */
    public static ProfileHeaders fromHeaders(Map headers) {
        String title = text(value(headers, "profile-title"));
        String userInfo = value(headers, "subscription-userinfo");
        String interval = value(headers, "profile-update-interval");
        // The interval is trimmed and parsed as a whole number. For example, " 12 " gives 12,
        // while "1.5" or "abc" gives null.
        Integer hours = interval != null ? StringsKt.toIntOrNull(interval.trim()) : null;
        LinkProfile profile = new LinkProfile(title, userInfo != null ? userInfo(userInfo) : null,
                value(headers, "support-url"), value(headers, "profile-web-page-url"), text(value(headers, "announce")));
        // Only positive hours are kept, so an interval of "0" or "-3" leaves updateInterval null.
        return new ProfileHeaders(profile, hours != null && hours > 0 ? hours : null);
    }

    private static String value(Map headers, String name) {
        // The first entry whose name matches wins. An entry with a null value is passed over, and
        // the scan continues to later entries.
        for (Object entry : headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            if (name.equalsIgnoreCase(String.valueOf(header.getKey())) && header.getValue() != null) {
                String value = header.getValue().toString().trim();
                // A value that is empty after trimming returns null, so a header of "   " is
                // treated as absent.
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    private static String text(String value) {
        // The prefix test ignores case, so "BASE64:" also counts. 7 is the length of "base64:",
        // and the text after it is what gets decoded.
        if (value == null || !value.regionMatches(true, 0, "base64:", 0, 7)) {
            return value;
        }
        return Base64Text.decode(value.substring(7));
    }

    /** "upload=N; download=N; total=N; expire=N" (expire in epoch seconds, 0 for none); null when no field parses. */
    private static SubscriptionUserInfo userInfo(String value) {
        Long upload = null, download = null, total = null, expire = null;
        for (String part : value.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // A value that doesn't parse or is negative skips only that field. For example,
            // "upload=12; download=x; total=-1" keeps upload 12 alone.
            Long number = StringsKt.toLongOrNull(part.substring(eq + 1).trim());
            if (number == null || number < 0) {
                continue;
            }
            // Keys are trimmed and lower-cased with Locale.ROOT, so " Total" matches "total".
            // Unknown keys are ignored, and a repeated key keeps its last value.
            switch (part.substring(0, eq).trim().toLowerCase(Locale.ROOT)) {
                case "upload": upload = number; break;
                case "download": download = number; break;
                case "total": total = number; break;
                case "expire": expire = number; break;
                default: break;
            }
        }
        if (upload == null && download == null && total == null && expire == null) {
            return null;
        }
        // expire of 0 means no expiry and becomes null. Any other value is read as epoch seconds
        // into an Instant.
        return new SubscriptionUserInfo(upload, download, total, expire == null || expire == 0 ? null : Instant.ofEpochSecond(expire));
    }
}
