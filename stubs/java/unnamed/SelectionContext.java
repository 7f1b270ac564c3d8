package unnamed;

// Stand-in for the scope a text context menu is composed in.
public final class SelectionContext {
}
