/*
 * Callback that takes a CancelCause and an integer start id.
 */
package unnamed;

public interface Listener {
  void visit(CancelCause animator, int startId);
}
