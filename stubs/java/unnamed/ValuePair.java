package unnamed;

// Stand-in: kotlin.Pair under another renamed name.
public final class ValuePair extends ProtocolAlias {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
