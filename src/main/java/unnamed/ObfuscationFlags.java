/*
 * An immutable value that records which AmneziaWG feature groups a config turns on, next to a
 * version string. It only stores what its constructor receives and can print it. It has no logic
 * that links the version to the flags, so callers must keep the two consistent themselves.
 */
package unnamed;

/** Which AmneziaWG features a config uses, and the lowest protocol version that has them all. */
public final class ObfuscationFlags {
    /**
     * Stored exactly as given; nothing here checks its format or that it matches the flags.
     */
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

    /**
     * Arguments map one-to-one onto fields in declaration order. Nine of them are adjacent
     * booleans, so swapping two still compiles, and callers must keep the exact order.
     */
    public ObfuscationFlags(String version, boolean junkPackets, boolean messagePadding, boolean customHeaders,
                            boolean signaturePackets, boolean headerProtection, boolean contentPadding,
                            boolean customTimings, boolean randomTrailers, boolean cookiesDisabled) {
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

    /**
     * Lists every field by name in declaration order. equals and hashCode are not overridden, so
     * two instances with equal fields still compare by identity.
     */
    @Override
    public String toString() {
        return "ObfuscationFlags(version=" + version + ", junkPackets=" + junkPackets + ", messagePadding=" + messagePadding
                + ", customHeaders=" + customHeaders + ", signaturePackets=" + signaturePackets + ", headerProtection="
                + headerProtection + ", contentPadding=" + contentPadding + ", customTimings=" + customTimings
                + ", randomTrailers=" + randomTrailers + ", cookiesDisabled=" + cookiesDisabled + ')';
    }
}
