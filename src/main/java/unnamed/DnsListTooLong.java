package unnamed;

/** More DNS entries than the four allowed. */
public final class DnsListTooLong implements DnsSetting {
    public static final DnsListTooLong INSTANCE = new DnsListTooLong();

    private DnsListTooLong() {
    }
}
