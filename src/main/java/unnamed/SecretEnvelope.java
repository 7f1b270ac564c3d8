package unnamed;

/** What the keystore cipher seals: the key's alias, the IV, the ciphertext and the format version. */
public final class SecretEnvelope {
    public final String keyAlias;
    public final byte[] iv;
    public final byte[] ciphertext;
    public final int version;

    public SecretEnvelope(String keyAlias, byte[] iv, byte[] ciphertext, int version) {
        this.keyAlias = keyAlias;
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.version = version;
    }
}
