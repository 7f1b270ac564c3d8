package unnamed;

// Stand-in for a library marker value R8 merged by kind (ProfileUtils' EMPTY_SLOT): held, nothing reads it.
public final class ZeroState {
    public final byte kind;

    public ZeroState(byte kind) {
        this.kind = kind;
    }
}
