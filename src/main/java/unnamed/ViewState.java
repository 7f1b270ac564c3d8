package unnamed;

public final class ViewState {
   public ScreenState state;
   public final TaskDispatcher dispatcher;

   public ViewState(ScreenState state) {
      this.dispatcher = DispatcherPool.shared;
      this.state = state;
   }
}
