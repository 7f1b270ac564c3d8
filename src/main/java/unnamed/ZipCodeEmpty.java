package unnamed;

/** The MTU check's result when the text is not a number from 1280 to 1500. */
public final class ZipCodeEmpty {
    public static final ZipCodeEmpty INSTANCE = new ZipCodeEmpty();

    private ZipCodeEmpty() {
    }
}
