package unnamed;

/** SingBoxPlatformInterface's companion: it holds nothing here. */
public final class PlatformCompanion {
}
