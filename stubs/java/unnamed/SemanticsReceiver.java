package unnamed;

// Stand-in: Compose's SemanticsPropertyReceiver as text and painter code names it (Dispatcher2).
public interface SemanticsReceiver extends Dispatcher2 {
}
