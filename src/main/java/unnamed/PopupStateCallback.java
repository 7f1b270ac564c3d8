/*
 * One callback type serves three popup events, chosen by kind. Kind 0 stores a new content size,
 * kind 1 stores the parent's coordinates, and any other value runs an action on the popup's
 * handler thread.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

/**
 * Popup callback; {@link #kind} selects between content size updates, parent layout updates and
 * running an action on the popup's handler thread.
 */
public final class PopupStateCallback implements DispatchFunction {
  public final byte kind;
  public final AttachableView popup;

  public PopupStateCallback(AttachableView popup, byte kind) {
    this.kind = kind;
    this.popup = popup;
  }

  @Override
  public final Object invoke(Object p) {
    final var unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        popup.setPopupContentSize_fhxjrPA((Region2) p);
        // The size is stored first, so updatePosition sees the new value.
        popup.updatePosition();
        return unit;
      case 1:
        {
          var popEvent = ((PopupEvent) p).getParent();
          popup.setParentCoordinates(popEvent);
          return unit;
        }
      default:
        {
          var onClickLabel = (ZeroArgFunction) p;
          Handler handler = popup.getHandler();
          // Runs the action inline when the caller is on the handler's looper, and posts it
          // otherwise. With no handler on a thread that has no looper, null equals null and the
          // action runs inline. With no handler on a looper thread, the action is dropped.
          if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
            onClickLabel.invoke();
          } else {
            Handler handler2 = popup.getHandler();
            if (handler2 != null) handler2.post(new RunnableAdapter(onClickLabel, (byte) 3));
          }
          return unit;
        }
    }
  }
}
