package unnamed;

/**
 * Holds the given controller plus a helper created for each instance.
 */
public final class ConfigHolder {
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();

    public final ServiceController controller;

    public final AbstractSeekBarHelper helper = new AbstractSeekBarHelper(new KeySelector((byte)1), new ValueSelector((byte)1), (byte)22);

    public ConfigHolder(ServiceController a) {
        this.controller = a;
    }
}
