package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;

/** The stable key of a WireGuard profile, so a re-import of the same peer finds the stored one. */
public final class ProteinUtils {

    private ProteinUtils() {
    }

    /** Hex SHA-256 over the public key, the endpoint (trimmed, lower case) and the addresses, each part ended by a zero byte. */
    public static String formatEndpoint(String publicKey, String endpoint, List addresses) {
        MessageDigest digest = sha256();
        String[] parts = {String.valueOf(publicKey), endpoint.trim().toLowerCase(Locale.ROOT), String.join(",", addresses)};
        for (String part : parts) {
            digest.update(part.getBytes(StandardCharsets.UTF_8));
            digest.update((byte) 0);
        }
        return HexFormat.of().formatHex(digest.digest());
    }

    /** A SHA-256 digest, which every Java runtime has. */
    public static MessageDigest sha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
