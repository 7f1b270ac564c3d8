package unnamed;

// Stand-in for Compose's FontFamily: a named family (null name is the default family).
public final class FontFamilyRef {
    public final String name;

    public FontFamilyRef(String name) {
        this.name = name;
    }
}
