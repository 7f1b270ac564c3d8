package unnamed;

// Stand-in for a Compose text option passed by kind (text overflow/alignment): kept, not laid out.
public final class Shadow {
    public final int kind;

    public Shadow(int kind) {
        this.kind = kind;
    }
}
