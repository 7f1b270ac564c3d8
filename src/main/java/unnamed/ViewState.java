/*
 * Holds a mutable DialogState and the IO coroutine dispatcher, which is fixed when the object is
 * created.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ViewState {
   public DialogState state;
   public final CoroutineDispatcher dispatcher;

   public ViewState(DialogState state) {
      this.dispatcher = Dispatchers.getIO();
      this.state = state;
   }
}
