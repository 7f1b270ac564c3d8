/*
 * An empty abstract base type that only combines component-callback, context-menu, lifecycle,
 * saved-state, observer and store interfaces.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class BaseFragment implements ComponentCallbacks, View.OnCreateContextMenuListener, Lifecycle, SavedStateOwner, Observer, Storeable {}
