package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's RoutePrefix (libbox AAR): an address with its prefix length. */
public final class RoutePrefix {
    private final String address;
    private final int prefix;

    RoutePrefix(String address, int prefix) {
        this.address = address;
        this.prefix = prefix;
    }

    public String address() {
        return address;
    }

    public int prefix() {
        return prefix;
    }
}
