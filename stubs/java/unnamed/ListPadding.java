package unnamed;

// Stand-in for Compose's PaddingValues (kept, not laid out).
public final class ListPadding {
    public final float horizontal;
    public final float vertical;

    public ListPadding(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
