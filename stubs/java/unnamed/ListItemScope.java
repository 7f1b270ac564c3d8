package unnamed;

// Stand-in for a Compose layout scope (row, column, item or padding values) passed to content: nothing is measured, so it carries nothing.
public final class ListItemScope {
}
