package unnamed;

/** The MTU check's result when the text is usable: the MTU, or null for the default. */
public final class MtuValid {
    public final Integer mtu;

    public MtuValid(Integer mtu) {
        this.mtu = mtu;
    }
}
