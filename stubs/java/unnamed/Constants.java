package unnamed;

// Stand-in: the delegated-property metadata array of Compose's semantics properties under a
// renamed holder (six properties; their metadata is not read here).
public final class Constants {
    public static final TypedSource[] properties = new TypedSource[6];

    private Constants() {
    }
}
