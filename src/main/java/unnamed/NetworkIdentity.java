package unnamed;

/** The device's default network as the network monitor last saw it. */
public interface NetworkIdentity {
    default boolean isAvailable() {
        return this instanceof AvailableNetwork;
    }
}
