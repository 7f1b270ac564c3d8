package unnamed;

// Stand-in for kotlinx.coroutines' DispatchedContinuation as a type its debug printing tests for.
public interface DispatchedFrame {
}
