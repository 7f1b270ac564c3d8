package unnamed;

/** The DNS list check's result when an entry is no address; entry is that entry. */
public final class DnsEntryInvalid {
    public final String entry;

    public DnsEntryInvalid(String entry) {
        this.entry = entry;
    }
}
