package unnamed;

// Stand-in for Compose's CompositionLocal as some screen code types it (the base of CompositionLocal).
public class CompositionLocalKey {
}
