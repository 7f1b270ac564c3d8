package unnamed;

// Stand-in for Compose's LayoutDirection.
public enum LayoutDir {
    Ltr,
    Rtl
}
