package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

/** Checks of the values a WireGuard/AmneziaWG peer needs; each failure is named by its config key. */
public final class InvalidNotice {
    /** A WireGuard key: base64 of 32 bytes. */
    public static final Pattern KEY_PATTERN = new Pattern("[A-Za-z0-9+/]{42}[AEIMQUYcgkosw048]=");
    /** One tag of an AmneziaWG signature packet (I1-I5), e.g. <b 0x0a0b>, <r 16>, <c>, <t>. */
    public static final Pattern tagPattern = new Pattern("<(b\\s+0x[0-9A-Fa-f]+|c|t|r\\s+\\d+|rc\\s+\\d+|rd\\s+\\d+)>");

    private InvalidNotice() {
    }

    /**
     * PrivateKey and PublicKey must be keys, PresharedKey a key when given, Endpoint a host with a
     * port in 1-65535, and AllowedIPs a non-empty list of addresses with optional prefix lengths.
     */
    public static ValidationResult validate(String privateKey, String publicKey, String presharedKey, String host, Integer port, List allowedIps) {
        ArrayList errors = new ArrayList();
        if (privateKey == null || !KEY_PATTERN.matches(privateKey.trim())) {
            errors.add("PrivateKey");
        }
        if (publicKey == null || !KEY_PATTERN.matches(publicKey.trim())) {
            errors.add("PublicKey");
        }
        if (presharedKey != null && !KEY_PATTERN.matches(presharedKey.trim())) {
            errors.add("PresharedKey");
        }
        if (host == null || host.isBlank() || port == null || port < 1 || port > 65535) {
            errors.add("Endpoint");
        }
        boolean allowedIpsValid = !allowedIps.isEmpty();
        for (Object allowedIp : allowedIps) {
            allowedIpsValid &= isCidr((String) allowedIp);
        }
        if (!allowedIpsValid) {
            errors.add("AllowedIPs");
        }
        return new ValidationResult(errors);
    }

    /** The value of key as a non-negative int; a value that is not one adds key to errors and gives null. */
    public static Integer parseIntField(Map params, List errors, String key) {
        String value = (String) params.get(key);
        if (value == null) {
            return null;
        }
        Integer number = StringsKt.toIntOrNull(value.trim());
        if (number == null || number < 0) {
            errors.add(key);
            return null;
        }
        return number;
    }

    private static boolean isCidr(String text) {
        int slash = text.indexOf('/');
        String address = slash < 0 ? text : text.substring(0, slash);
        boolean v6 = address.indexOf(':') >= 0;
        if (slash >= 0) {
            Integer prefix = StringsKt.toIntOrNull(text.substring(slash + 1));
            if (prefix == null || prefix < 0 || prefix > (v6 ? 128 : 32)) {
                return false;
            }
        }
        if (v6) {
            return address.matches("[0-9A-Fa-f:.]+");
        }
        String[] octets = address.split("\\.", -1);
        if (octets.length != 4) {
            return false;
        }
        for (String octet : octets) {
            Integer value = octet.length() <= 3 ? StringsKt.toIntOrNull(octet) : null;
            if (value == null || value < 0 || value > 255) {
                return false;
            }
        }
        return true;
    }
}
