package unnamed;

// Stand-in: kotlinx.coroutines' CoroutineDispatcher as a context element, under a renamed name.
public interface Dispatcher extends ContextElement {
}
