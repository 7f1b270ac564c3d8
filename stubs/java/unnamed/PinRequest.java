package unnamed;

// Stand-in for Compose's pinnable item request: the item key.
public final class PinRequest {
    public final Object key;

    public PinRequest(Object key) {
        this.key = key;
    }
}
