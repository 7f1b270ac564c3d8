package unnamed;

/** The entry point AwgVpnService injects itself through; service components implement it. */
public interface AwgVpnServiceEntryPoint {
}
