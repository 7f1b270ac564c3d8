package unnamed;

// Stand-in for Compose's Placeable: a measured child (nothing is measured; a child is only placed).
public class Placeable {
}
