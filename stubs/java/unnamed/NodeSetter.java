package unnamed;

// Stand-in for a Compose node setter as some screen code types it (see ComposerKt9).
public interface NodeSetter {
}
