package unnamed;

/** An encrypted happ://crypt body, whose key only the Happ app holds. */
public final class EncryptedHappError {
    public static final EncryptedHappError INSTANCE = new EncryptedHappError();

    private EncryptedHappError() {
    }

    @Override
    public String toString() {
        return "EncryptedHapp";
    }
}
