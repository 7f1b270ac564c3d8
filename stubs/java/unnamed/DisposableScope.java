package unnamed;

// Stand-in for Compose's DisposableEffectScope: what a DisposableEffect block runs in.
public interface DisposableScope {
}
