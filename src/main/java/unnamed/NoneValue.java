package unnamed;

/** The DNS list check's result when there are more entries than allowed. */
public final class NoneValue {
    public static final NoneValue INSTANCE = new NoneValue();

    private NoneValue() {
    }
}
