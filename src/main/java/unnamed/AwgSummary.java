package unnamed;

/** Which AmneziaWG obfuscation features a profile uses, as its stored summary lists them. */
public final class AwgSummary {
    public final String version;
    public final boolean junkPackets;
    public final boolean messagePadding;
    public final boolean customHeaders;
    public final boolean signaturePackets;
    public final boolean headerProtection;
    public final boolean contentPadding;
    public final boolean customTimings;
    public final boolean randomTrailers;
    public final boolean cookiesDisabled;

    public AwgSummary(String version, boolean junkPackets, boolean messagePadding, boolean customHeaders,
            boolean signaturePackets, boolean headerProtection, boolean contentPadding, boolean customTimings,
            boolean randomTrailers, boolean cookiesDisabled) {
        this.version = version;
        this.junkPackets = junkPackets;
        this.messagePadding = messagePadding;
        this.customHeaders = customHeaders;
        this.signaturePackets = signaturePackets;
        this.headerProtection = headerProtection;
        this.contentPadding = contentPadding;
        this.customTimings = customTimings;
        this.randomTrailers = randomTrailers;
        this.cookiesDisabled = cookiesDisabled;
    }
}
