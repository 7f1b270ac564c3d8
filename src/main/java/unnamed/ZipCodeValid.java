package unnamed;

/** The MTU check's result when the text is usable: the MTU, or null for the default. */
public final class ZipCodeValid {
    public final Integer count;

    public ZipCodeValid(Integer count) {
        this.count = count;
    }
}
