package unnamed;

/** What ShareLinkParser.buildStreamSettings gives: the Xray streamSettings or an unsupported transport. */
public abstract class StreamSettingsBuilder {
}
