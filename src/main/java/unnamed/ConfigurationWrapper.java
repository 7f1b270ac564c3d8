package unnamed;

/**
 * Adds nothing to DelegateBase and only hands the operation to it.
 */
public final class ConfigurationWrapper extends DelegateBase {
    public ConfigurationWrapper(BiOperation configuration) {
        super(configuration);
    }
}
