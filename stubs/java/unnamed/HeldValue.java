package unnamed;

// Stand-in for the value a ThemeHolder keeps (its callers read nothing from it).
public final class HeldValue {
}
