package unnamed;

// Stand-in for an item of a tray composable.
public final class TrayItem {
}
