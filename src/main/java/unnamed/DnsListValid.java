package unnamed;

import java.util.List;

/** The DNS list check's result when every entry is an address (at most four): the entries. */
public final class DnsListValid {
    public final List items;

    public DnsListValid(List items) {
        this.items = items;
    }
}
