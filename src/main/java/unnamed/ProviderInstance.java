package unnamed;

/** What a ProviderFactory builds; no file calls a member of it. */
public interface ProviderInstance {
}
