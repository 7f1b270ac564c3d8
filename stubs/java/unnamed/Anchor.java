package unnamed;

// Stand-in: a Compose slot table anchor (renamed).
public final class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
