package unnamed;

// Stand-in: the sheet's hidden target value (Compose material3) under a renamed name.
public final class SecondaryTarget {
}
