/*
 * Hides sensitive parts of log text with static regex passes. redactAddresses swaps IP addresses
 * and host names for a placeholder. redactSensitive masks credentials, key material and sensitive
 * query values. redactUrl reduces a URL to its scheme, host and port, plus at most the last four
 * path characters.
 */
package unnamed;

import java.net.URI;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class Redactor {
    public static final TextPattern PATTERN = new TextPattern();
    /**
     * Matches a secret-like word such as password or psk, in any case, followed by : or = and the
     * rest of the non-space value.
     */
    public static final Regex secretAssignmentPattern = new Regex("(?i)\\b(private[_\\s-]?key|preshared[_\\s-]?key|header[_\\s-]?protection[_\\s-]?key|psk|secret|password|token|auth)\\b\\s*[:=]\\s*\\S+");
    /**
     * Matches a base64 run of 42 or 43 characters plus one trailing =. The lookarounds stop it
     * from matching inside a longer base64 string.
     */
    public static final Regex base64KeyPattern = new Regex("(?<![A-Za-z0-9+/=])[A-Za-z0-9+/]{42,43}=(?![A-Za-z0-9+/=])");
    public static final Regex queryParamPattern = new Regex("([?&](?i:key|token|auth|pass|password|uuid|id)=)[^&\\s]+");
    public static final Regex ipv6Pattern = new Regex("\\[[0-9A-Fa-f:.]+](:\\d+)?");
    public static final Regex ipv4Pattern = new Regex("(?<![\\w.])\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?(?![\\w.])");
    public static final Regex hostnamePattern = new Regex("(?i)(?<![\\w.@/-])([a-z0-9-]+\\.)+[a-z]{2,}\\.?(:\\d+)?(?![\\w.-])");
    public static final Regex userInfoPattern = new Regex("(?i)([a-z][a-z0-9+.-]*://)[^\\r\\n/?#]*@");

    public static String redactAddresses(String str) {
        String placeholder = "«адрес»";
        // Replaces bracketed IPv6 forms first, then dotted IPv4 with an optional port, then host
        // names, each with the same placeholder.
        return hostnamePattern.replace(ipv4Pattern.replace(ipv6Pattern.replace(str, placeholder), placeholder), placeholder);
    }

    /** A log line with its secrets hidden (as redactSensitive). */
    public static String redact(String str) {
        return redactSensitive(str);
    }

    public static String redactSensitive(String str) {
        // userInfo runs first, so text between a scheme and @ is replaced before the assignment,
        // base64 and query passes see it. Each MatchReplacer kind supplies the replacement for its
        // own pattern.
        return queryParamPattern.replace(base64KeyPattern.replace(secretAssignmentPattern.replace(userInfoPattern.replace(str, (Function1) new MatchReplacer((byte) 6)), (Function1) new MatchReplacer((byte) 7)), "«скрыто»"), (Function1) new MatchReplacer((byte) 8));
    }

    public static String redactUrl(String str) {
        Object parsed;
        String hidden = "«скрыто»";
        try {
            // The string is trimmed before parsing; any parse failure returns the placeholder
            // alone.
            parsed = new URI(StringsKt.trim(str).toString());
        } catch (Throwable th) {
            parsed = new Failure2(th);
        }
        if (parsed instanceof Failure2) {
            parsed = null;
        }
        URI uri = (URI) parsed;
        if (uri == null) {
            return hidden;
        }
        String scheme = uri.getScheme();
        if (scheme != null) {
            String lowerCase = scheme.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            char schemeMatch = 65535;
            int hashCode = lowerCase.hashCode();
            String safeScheme = null;
            if (hashCode != 3213448) {
                if (hashCode == 99617003 && lowerCase.equals("https")) {
                    schemeMatch = 1;
                }
            } else if (lowerCase.equals("http")) {
                schemeMatch = 0;
            }
            // Only http and https, compared in lower case, are kept; any other scheme returns the
            // placeholder, as does a missing scheme.
            if (schemeMatch == 0 || schemeMatch == 1) {
                safeScheme = lowerCase;
            }
            if (safeScheme == null) {
                return hidden;
            }
            String host = uri.getHost();
            if (host == null) {
                return hidden;
            }
            // URI.getPort gives -1 when no port is present, so a colon and port appear only when
            // one was written.
            String hostPort = host.concat(uri.getPort() >= 0 ? HashAndConcat.withPrefix(uri.getPort(), ":") : "");
            String rawPath = uri.getRawPath();
            if (rawPath == null) {
                rawPath = "";
            }
            // Query and fragment are never read, so they are dropped. A raw path /api/users
            // becomes api/users and is shown as /…sers.
            String path = StringsKt.removePrefix(rawPath, "/");
            if (path.length() == 0) {
                return safeScheme + "://" + hostPort;
            } else if (path.length() <= 4) {
                // A path of up to 4 characters is hidden entirely. A longer one is shown only as
                // StringsKt.takeLast(path, 4) after "/…".
                return safeScheme + "://" + hostPort + "/" + hidden;
            } else {
                return HashAndConcat.concat(safeScheme, "://", hostPort, "/…", StringsKt.takeLast(path, 4));
            }
        } else {
            return hidden;
        }
    }
}
