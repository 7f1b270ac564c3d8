package unnamed;

/** What a running tunnel engine reports to the connection manager: handshakes, failures, stops. */
public interface EngineEvent {
}
