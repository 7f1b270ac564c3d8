package unnamed;

/** A row of the profile_secrets table: a profile's secret as the keystore cipher sealed it. */
public final class ProfileSecretEntity {
    public final String profileId;
    public final String keyAlias;
    public final byte[] iv;
    public final byte[] ciphertext;
    public final int version;

    public ProfileSecretEntity(String profileId, String keyAlias, byte[] iv, byte[] ciphertext, int version) {
        this.profileId = profileId;
        this.keyAlias = keyAlias;
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.version = version;
    }
}
