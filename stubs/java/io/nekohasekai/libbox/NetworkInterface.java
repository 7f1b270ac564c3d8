package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's NetworkInterface (libbox AAR): one host network as the platform reports it. */
public final class NetworkInterface {
    private String name;
    private int index;
    private int mtu;
    private int flags;
    private int type;
    private boolean metered;
    private StringIterator dnsServer;
    private StringIterator addresses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * MTU, type, metered, DNS and addresses are write-only here; the binding's class also has
     * getters for them.
     */
    public void setMTU(int mtu) {
        this.mtu = mtu;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public void setDNSServer(StringIterator dnsServer) {
        this.dnsServer = dnsServer;
    }

    public void setAddresses(StringIterator addresses) {
        this.addresses = addresses;
    }
}
