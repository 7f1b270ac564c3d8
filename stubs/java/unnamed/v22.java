package unnamed;

// Stand-in: kotlin.Pair under another renamed name.
public final class v22 extends ProtocolAlias {
    public v22(Object first, Object second) {
        super(first, second);
    }
}
