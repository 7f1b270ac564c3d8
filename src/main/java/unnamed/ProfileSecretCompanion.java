package unnamed;

/** Makes a ProfileSecret from text. */
public final class ProfileSecretCompanion {

    public static ProfileSecret of(String text) {
        return new ProfileSecret(text.toCharArray());
    }
}
