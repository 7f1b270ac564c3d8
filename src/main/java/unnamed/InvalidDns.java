package unnamed;

/** A DNS entry that is no address; value is the entry as typed. */
public final class InvalidDns implements DnsSetting {
    public final String value;

    public InvalidDns(String value) {
        this.value = value;
    }
}
