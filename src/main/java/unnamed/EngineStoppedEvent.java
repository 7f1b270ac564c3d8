/*
 * Immutable event that carries the reason the engine stopped. Two events are equal when their
 * reasons are the same instance, and both the hash and the text form come from the reason.
 */
package unnamed;

public final class EngineStoppedEvent implements EngineEvent {
   public final TunnelStopReason reason;

   public EngineStoppedEvent ( TunnelStopReason reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         return other instanceof EngineStoppedEvent && this.reason == ((EngineStoppedEvent)other).reason;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return "EngineStopped(reason=" + this.reason + ")";
   }
}
