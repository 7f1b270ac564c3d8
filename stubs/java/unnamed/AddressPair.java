package unnamed;

// Stand-in: the pair a composition local provides to a platform bridge (renamed library class).
public final class AddressPair {
    public final Object first;
    public final Object second;

    public AddressPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
