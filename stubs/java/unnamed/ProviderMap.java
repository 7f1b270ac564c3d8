package unnamed;

// Stand-in: Compose runtime's provider changes map under a renamed name.
public final class ProviderMap {
}
