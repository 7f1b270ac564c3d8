package unnamed;

// Stand-in: Compose foundation's Orientation under a renamed name.
public enum Orientation {
    Vertical, Horizontal
}
