package unnamed;

// Stand-in for a panel's state passed to its host composable.
public final class PanelState {
}
