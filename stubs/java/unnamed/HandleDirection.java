package unnamed;

// Stand-in for Compose's ResolvedTextDirection (left-to-right or right-to-left).
public enum HandleDirection {
    Ltr,
    Rtl
}
