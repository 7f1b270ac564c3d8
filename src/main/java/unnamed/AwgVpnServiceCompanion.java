package unnamed;

/** AwgVpnService's companion: it holds nothing here. */
public final class AwgVpnServiceCompanion {
}
