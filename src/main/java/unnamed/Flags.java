/*
 * Holds three independent mutable boolean flags, with no logic or synchronization.
 */
package unnamed;

public final class Flags {
   public boolean enabled;
   public boolean locked;
   public boolean dirty;
}
