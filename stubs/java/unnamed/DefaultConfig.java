package unnamed;

// Stand-in for a library default R8 merged by kind (ProfileUtils' DEFAULT_CONFIG): held, nothing reads it.
public final class DefaultConfig {
    public final byte kind;

    public DefaultConfig(byte kind) {
        this.kind = kind;
    }
}
