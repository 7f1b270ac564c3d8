package unnamed;

// Stand-in: kotlin.Pair under another renamed name.
public final class KeyValuePair extends ProtocolAlias {
    public KeyValuePair(Object first, Object second) {
        super(first, second);
    }
}
