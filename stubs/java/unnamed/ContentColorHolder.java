package unnamed;

// Stand-in for the value LocalButtonTint provides: the button colours it holds.
public final class ContentColorHolder {
    public final ButtonTint color;

    public ContentColorHolder(ButtonTint color) {
        this.color = color;
    }
}
