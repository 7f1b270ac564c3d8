package unnamed;

// Stand-in for Compose's DelegatableNode as some code types it.
public interface ClosableStream {
}
