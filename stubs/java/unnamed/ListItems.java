package unnamed;

// Stand-in for the items a list composable is given.
public final class ListItems {
}
