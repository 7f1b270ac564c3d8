/*
 * AdapterBase subclass that adds nothing beyond passing its spec up.
 */
package unnamed;

public final class MessageAdapter extends AdapterBase {

    public MessageAdapter(AdapterSpec spec) {
        super(spec);
    }
}
