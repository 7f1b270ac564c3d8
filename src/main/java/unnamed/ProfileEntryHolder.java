package unnamed;

/** A subscription line that gave a profile. */
public final class ProfileEntryHolder {
    public final ConfigEntry entry;

    public ProfileEntryHolder(ConfigEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        return "Entry(entry=" + entry + ')';
    }
}
