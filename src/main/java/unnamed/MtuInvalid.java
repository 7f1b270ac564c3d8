package unnamed;

/** The MTU check's result when the text is not a number from 1280 to 1500. */
public final class MtuInvalid {
    public static final MtuInvalid INSTANCE = new MtuInvalid();

    private MtuInvalid() {
    }
}
