/*
 * Pairs a StateSource with an AtomicReference whose value starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
   public final StateSource source;
   public final AtomicReference value;

   public ReferenceHolder(StateSource source) {
      this.source = source;
      this.value = new AtomicReference((Object)null);
   }
}
