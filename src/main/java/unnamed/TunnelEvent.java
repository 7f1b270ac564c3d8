package unnamed;

/** An engine event about the tunnel coming up: a handshake or the engine's own readiness. */
public interface TunnelEvent extends EngineEvent {
}
