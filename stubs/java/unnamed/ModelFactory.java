package unnamed;

// Stand-in for AndroidX ViewModelProvider.Factory as some screen code types it.
public interface ModelFactory {
}
