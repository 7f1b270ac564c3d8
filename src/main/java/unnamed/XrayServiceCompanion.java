package unnamed;

/** XrayService's companion: it holds nothing here. */
public final class XrayServiceCompanion {
}
