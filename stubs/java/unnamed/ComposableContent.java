package unnamed;

// Stand-in for Compose's ComposableLambda as some screen code types it.
public interface ComposableContent {
}
