package unnamed;

/** How the sing-box service answered a start: started, rejected the config, stopped first, or failed. */
public interface ServiceState {
}
