/*
 * Holds the [Interface] values passed to the constructor, each in a public final field set once.
 */
package unnamed;

import java.util.ArrayList;

/** The [Interface] values the app reads itself. */
public final class InterfaceConfig {
    public final String privateKey;
    public final ArrayList addresses;
    public final ArrayList dns;
    /**
     * Boxed Integer, so an absent MTU can be null.
     */
    public final Integer mtu;

    public InterfaceConfig(String privateKey, ArrayList addresses, ArrayList dns, Integer mtu) {
        this.privateKey = privateKey;
        this.addresses = addresses;
        this.dns = dns;
        this.mtu = mtu;
    }
}
