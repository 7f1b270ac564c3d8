package unnamed;

// Stand-in for a Compose content holder (a navigation entry's content): a composable of the entry.
public final class ContentHolder {
    public final Listener2 content;

    public ContentHolder(Listener2 content) {
        this.content = content;
    }
}
