package unnamed;

// Stand-in for Compose's StickyItemsPlacement (sticky headers' placement rule).
public final class StickyPlacement {
}
