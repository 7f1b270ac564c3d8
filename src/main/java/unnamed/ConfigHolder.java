/*
 * Holds a BaseDatabase together with two helpers built at construction: an UpsertHelper made from
 * a key selector and a value selector, and a KeySelector used as the SqlExecutor.
 */
package unnamed;

public final class ConfigHolder {
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();

    public final BaseDatabase controller;

    public final UpsertHelper helper = new UpsertHelper(new KeySelector((byte)1), new ValueSelector((byte)1), (byte)22);

    public final SqlExecutor store = new KeySelector((byte) 1);

    public ConfigHolder(BaseDatabase a) {
        this.controller = a;
    }
}
