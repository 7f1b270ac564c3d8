package unnamed;

// Stand-in for Compose's SecureFlagPolicy.
public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
