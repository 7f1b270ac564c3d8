/*
 * Forwards each visit, with its cause and index unchanged, to the wrapped CancellableCont's handle
 * method.
 */
package unnamed;

public final class ListenerAdapter implements Listener {
    public final CancellableCont listener;

    public ListenerAdapter(CancellableCont cancellableCont) {
        this.listener = cancellableCont;
    }

    @Override
    public final void visit(CancelCause cause, int index) {
        this.listener.handle(cause, index);
    }
}
