package unnamed;

// Stand-in: the sheet's expanded target value (Compose material3) under a renamed name.
public final class PrimaryTarget {
}
