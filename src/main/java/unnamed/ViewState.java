package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewState {
   public DialogState state;
   public final CoroutineDispatcher dispatcher;

   public ViewState(DialogState state) {
      this.dispatcher = DispatcherPool.shared;
      this.state = state;
   }
}
