package unnamed;

// Stand-in: a Compose composition local holding an address pair, under a renamed holder; nothing
// provides it here, so it reads null.
public final class AddressKey {
    public static final CompositionLocal addressKey = new CompositionLocal(c -> null);

    private AddressKey() {
    }
}
