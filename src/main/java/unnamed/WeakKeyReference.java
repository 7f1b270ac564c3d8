/*
 * Weakly references a TrackedCall while keeping the given key strongly reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference {
   public final Object key;

   public WeakKeyReference(TrackedCall call, Object key) {
      super(call);
      this.key = key;
   }
}
