package unnamed;

/** A sealed secret that cannot be opened: other version or key, missing key, or failed decryption. */
public final class SecretStoreException extends Exception {
    public SecretStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
