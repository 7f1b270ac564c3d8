package unnamed;

/** The MTU field's error: the value is not a number from 1280 to 1500. */
public final class NameStatus {
    public static final NameStatus INSTANCE = new NameStatus();

    private NameStatus() {
    }
}
