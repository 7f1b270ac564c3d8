package unnamed;

/** The options a ProviderFactory builds with; no file reads a member of them. */
public interface ProviderOptions {
}
